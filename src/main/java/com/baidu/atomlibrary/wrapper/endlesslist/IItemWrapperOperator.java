package com.baidu.atomlibrary.wrapper.endlesslist;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.List;

/**
 * How the list adapter builds item views: from the build commands of an item template, and binds
 * item data to them through attributes.
 */
public interface IItemWrapperOperator {
    void batchCommandsExecFinishCallBack();

    ViewWrapper generateEmptyViewWrapper();

    ViewWrapper generatePackedViewWrapper(ATOMArray commands) throws Exception;

    List<ViewWrapper> generateViewWrappers(ATOMArray commands) throws Exception;

    ViewWrapper packWrappers(List<ViewWrapper> viewWrappers);

    void setAttribute(Wrapper wrapper, String key, Object value) throws Exception;
}
