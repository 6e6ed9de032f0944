package com.baidu.atomlibrary.boost.bridge;

/**
 * Told when the JS side dropped the object with this id, so its wrapper can be destroyed.
 */
public interface GarbageCollectionListener {
    void onGarbageCollection(int id);
}
