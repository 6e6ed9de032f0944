package com.baidu.atomlibrary.customview.safewebview;

/**
 * Decides what a page's method call (as the page sent it) turns into; the answer goes back to the
 * page.
 */
public interface IMethodInvokeInterface {
    String dispatch(String request);
}
