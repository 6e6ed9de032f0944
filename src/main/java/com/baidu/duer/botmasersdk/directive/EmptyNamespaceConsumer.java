/*
 * Fallback consumer that NamespaceManager returns when no registered namespace matches. It
 * overrides handle to return false without reading its handler list, so its null list and null
 * namespace are not touched on that path.
 */
package com.baidu.duer.botmasersdk.directive;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;

import java.util.List;

import org.json.JSONObject;

public class EmptyNamespaceConsumer extends NamespaceConsumer {

    @Override
    public boolean match(String namespace) {
        return true;
    }

    @Override
    public List<DirectiveHandler> getDirectiveHandlerList() {
        return null;
    }

    @Override
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, String
            name, JSONObject jsonObject) {
        return false;
    }

    @Override
    public String getNamespace() {
        return null;
    }

}
