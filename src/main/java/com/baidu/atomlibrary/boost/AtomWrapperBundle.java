package com.baidu.atomlibrary.boost;

import java.util.HashMap;

/**
 * A set of wrapper types that JS can create by name.
 */
public interface AtomWrapperBundle {
    HashMap<String, WrapperHolder> getWrapperMap();
}
