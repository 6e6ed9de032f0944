package com.baidu.duer.modules.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * What the voice bar shows: a title ("试试说") and the hints it cycles through.
 */
public class InfoVoiceBar {
    public String token;
    public String title;
    public List<InfoHintItem> hintItems = new ArrayList<>();

    public static class InfoHintItem {
        /**
         * 1 = text hint, 2 = image hint.
         */
        public int type;
        public String hint;
        public boolean isOperation;
    }
}
