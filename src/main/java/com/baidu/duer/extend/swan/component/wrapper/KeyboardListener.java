/*
 * Marker interface with no methods, implemented by KeyboardWrapper.
 */
package com.baidu.duer.extend.swan.component.wrapper;

public interface KeyboardListener {
}
