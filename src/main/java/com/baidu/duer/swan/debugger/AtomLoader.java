/*
 * Callback through which AtomDebugger.atomReload asks the current page to load again.
 */
package com.baidu.duer.swan.debugger;

public interface AtomLoader {
    void atomLoad();
}
