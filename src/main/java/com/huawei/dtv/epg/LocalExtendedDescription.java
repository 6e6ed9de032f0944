/*
 * Holds an event's extended description text and its named items as a map; both are replaced whole
 * through setters and returned as stored.
 */
package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.IExtendedDescription;

import java.util.HashMap;
import java.util.Map;

/**
 * for Extend Event Schedule Table.
 *
 */
public class LocalExtendedDescription implements IExtendedDescription {

    private HashMap<String, String> mMap = new HashMap<String, String>();
    private String mDetailDescription = "";

    public void setDetailDescription(String detailDescription) {
        mDetailDescription = detailDescription;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later edits to that map show up through
     * getItemsContent.
     */
    public void setItemsContent(HashMap<String, String> mMap) {
        this.mMap = mMap;
    }

    @Override
    public String getDetailDescription() {
        return mDetailDescription;
    }

    @Override
    public Map<String, String> getItemsContent() {
        return mMap;
    }
}
