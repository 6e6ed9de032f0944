/*
 * Declares the two bound views of dlp_connect, a TextView and a RecyclerView, and the
 * DlpConnectViewModel slot that DlpConnectBindingImpl fills. inflate creates the view tree and
 * bind wraps an existing one. Both use the default DataBindingComponent and cast the result down
 * to this class.
 */
package com.baidu.duer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.DlpConnectViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.dlp_connect (data-binding output): the speaker-connect card, a hint and the speaker list.
 */
public abstract class DlpConnectBinding extends ViewDataBinding {
    @NonNull
    public final TextView dlpInfo;
    /**
     * Its adapter and its one-time setup come from DlpConnectBindingImpl's executeBindings.
     */
    @NonNull
    public final RecyclerView dlpList;
    /**
     * Only the implementation's setViewModel writes this field; getViewModel returns null before
     * that.
     */
    @Bindable
    protected DlpConnectViewModel mViewModel;

    /**
     * The implementation passes 1, since it observes only the view model.
     */
    protected DlpConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dlpInfo, RecyclerView dlpList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlpInfo = dlpInfo;
        this.dlpList = dlpList;
    }

    public abstract void setViewModel(@Nullable DlpConnectViewModel viewModel);

    @Nullable
    public DlpConnectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlpConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (DlpConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dlp_connect, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DlpConnectBinding bind(@NonNull View view) {
        return (DlpConnectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.dlp_connect);
    }
}
