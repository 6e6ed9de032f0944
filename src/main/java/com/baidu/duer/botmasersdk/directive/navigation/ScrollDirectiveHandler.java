/*
 * Handles the Scroll directive by turning the payload's direction into a navigator event code for
 * the bot binder. The direction string is matched in two stages, first to an intermediate index
 * and then to the final code. An unknown direction returns false without touching the binder.
 */
package com.baidu.duer.botmasersdk.directive.navigation;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;
import com.baidu.duer.botmasersdk.directive.DirectiveHandler;

import org.json.JSONObject;

public class ScrollDirectiveHandler extends DirectiveHandler {
    private static final String DIRECTION = "direction";
    public static final String DIRECTION_DOWN = "DOWN";
    public static final String DIRECTION_LEFT = "LEFT";
    public static final String DIRECTION_RIGHT = "RIGHT";
    public static final String DIRECTION_UP = "UP";
    private static final String NAME = "Scroll";

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, JSONObject payload) {
        if (botBinder == null) {
            return false;
        }
        // For a missing key, optString gives an empty string rather than null, so that case ends
        // in the return false below.
        String direction = payload.optString(DIRECTION);
        int event = -1;
        if (direction != null) {
            // Each hash constant is checked together with an exact equals, so a colliding string
            // still falls through. Matching is case-sensitive, so "down" is rejected.
            int hashCode = direction.hashCode();
            if (hashCode != 2715) {
                if (hashCode != 2104482) {
                    if (hashCode != 2332679) {
                        if (hashCode == 77974012 && direction.equals(DIRECTION_RIGHT)) {
                            event = 1;
                        }
                    } else if (direction.equals(DIRECTION_LEFT)) {
                        event = 0;
                    }
                } else if (direction.equals(DIRECTION_DOWN)) {
                    event = 2;
                }
            } else if (direction.equals(DIRECTION_UP)) {
                event = 3;
            }
            // In the second stage LEFT becomes 1, RIGHT becomes 2, UP becomes 3 and DOWN becomes
            // 4. For example, DOWN gets index 2 above and leaves here as 4.
            if (event == 0) {
                event = 1;
            } else if (event == 1) {
                event = 2;
            } else if (event != 2) {
                if (event == 3) {
                    event = 3;
                } else {
                    return false;
                }
            } else {
                event = 4;
            }
        }
        botBinder.handleScreenNavigatorEvent(event);
        return true;
    }

    @Override
    public boolean match(String name) {
        return "Scroll".equals(name);
    }
}
