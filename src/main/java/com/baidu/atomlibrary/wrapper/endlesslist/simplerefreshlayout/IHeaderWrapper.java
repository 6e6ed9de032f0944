package com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout;

import android.view.View;

/**
 * The pull-down header of a SimpleRefreshLayout and its three stages.
 */
public interface IHeaderWrapper {
    View getHeaderView();

    void pullDown();

    void pullDownReleasable();

    void pullDownRelease();
}
