package com.baidu.atomlibrary.devtool;

import com.baidu.atomlibrary.boost.bridge.IJsBridge;
import com.baidu.atomlibrary.boost.runtime.AtomVM;

/**
 * A remote debugger session: its JS bridge stands in for the local engine while debugging.
 */
public interface IDebugProxy {
    int getId();

    IJsBridge getJsBridge();

    void setAtomVM(AtomVM vm);

    void destroy();
}
