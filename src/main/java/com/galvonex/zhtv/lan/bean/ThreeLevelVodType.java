/*
 * Models a three-level video category tree. The top level holds children of ChildrenBeanX, which
 * hold children of ChildrenBean, and only the leaves carry an image. Each level offers a name
 * getter that picks between name and name_en using the same language rule.
 */
package com.galvonex.zhtv.lan.bean;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.List;

public class ThreeLevelVodType {

    public String id;
    public String name;
    public String name_en;

    /**
     * Returns name_en only when language equals ConstantValue.LANGUAGE_2_NAME and name_en is
     * non-empty. Otherwise it returns name if non-empty, and an empty string if not. For example,
     * a matching language with an empty name_en and name "Movies" gives "Movies".
     */
    public String getVodTypeName(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(name_en)) {
            return name_en;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public String id;
        public String tid;
        public String name;
        public String name_en;

        /**
         * Applies the same rule to the middle level, so it never returns null.
         */
        public String getTypeName(String language) {
            if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(name_en)) {
                return name_en;
            } else if (!TextUtils.isEmpty(name)) {
                return name;
            }
            return "";
        }

        public List<ChildrenBean> children;

        public static class ChildrenBean {

            public String tid;
            public String name;
            public String name_en;
            public String img;

            /**
             * Leaf version of the same rule. A null language falls straight to name, since equals
             * is called on the constant.
             */
            public String getTypeName(String language) {
                if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(name_en)) {
                    return name_en;
                } else if (!TextUtils.isEmpty(name)) {
                    return name;
                }
                return "";
            }
        }
    }
}
