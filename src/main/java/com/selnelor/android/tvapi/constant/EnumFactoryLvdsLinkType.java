/*
 * Panel link-count codes: 0 for one link, 1 for two links.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryLvdsLinkType {
    public static final int PANEL_LINKTYPE_1LINK    = 0;
    public static final int PANEL_LINKTYPE_2LINK    = 1;
}
