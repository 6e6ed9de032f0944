package com.baidu.atomlibrary.wrapper;

import android.content.Context;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.exception.AttributeValueException;

/**
 * An item template of an endless list, not shown itself: "map-id" names it, "commands" are the
 * commands that build one item view, "bind-map" tells which attribute of which built wrapper takes
 * which item data key.
 */
public class ExternalBoxWrapper extends ViewWrapper {
    private String mMapId;
    private ATOMArray mCommands = new ATOMArray();
    private ATOMObject mBindMap = new ATOMObject();

    public ExternalBoxWrapper(Context context) {
        super(context);
    }

    public String getMapId() {
        return mMapId;
    }

    public ATOMArray getCommands() {
        return mCommands;
    }

    public ATOMObject getBindMap() {
        return mBindMap;
    }

    @Override
    public void setAttribute(String key, String value) throws AttributeValueException {
        if ("map-id".equals(key)) {
            mMapId = value;
        } else {
            super.setAttribute(key, value);
        }
    }

    @Override
    public void setAttribute(String key, ATOMArray value) throws AttributeValueException {
        if ("commands".equals(key)) {
            mCommands = value;
        } else {
            super.setAttribute(key, value);
        }
    }

    @Override
    public void setAttribute(String key, ATOMObject value) throws AttributeValueException {
        if ("bind-map".equals(key)) {
            mBindMap = value;
        } else {
            super.setAttribute(key, value);
        }
    }
}
