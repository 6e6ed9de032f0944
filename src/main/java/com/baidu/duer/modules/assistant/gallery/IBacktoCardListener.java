/*
 * Receives the page index the gallery showed when it closed.
 */
package com.baidu.duer.modules.assistant.gallery;

public interface IBacktoCardListener {
    void goBack(int pos);
}
