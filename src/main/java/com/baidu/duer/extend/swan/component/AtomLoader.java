/*
 * Contract for components that load their atom on request.
 */
package com.baidu.duer.extend.swan.component;

public interface AtomLoader {
    void atomLoad();
}
