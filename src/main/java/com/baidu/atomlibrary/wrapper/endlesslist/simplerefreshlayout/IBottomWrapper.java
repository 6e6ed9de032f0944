package com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout;

import android.view.View;

/**
 * The "no more" footer of a SimpleRefreshLayout.
 */
public interface IBottomWrapper {
    View getBottomView();

    void showBottom();
}
