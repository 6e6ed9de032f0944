/*
 * Holds the three TextViews of dlp_result and the DlpResultViewModel slot, leaving setViewModel to
 * DlpResultBindingImpl. inflate creates the view tree from the layout, while bind attaches to a
 * view already inflated from it. Both use the default DataBindingComponent and cast the result to
 * this type.
 */
package com.baidu.duer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.DlpResultViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.dlp_result (data-binding output): the speaker-connect result, its title and description.
 */
public abstract class DlpResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDescription;
    /**
     * The implementation finds tvTips by id and never writes a value to it.
     */
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set by the implementation's setViewModel; getViewModel returns null before that.
     */
    @Bindable
    protected DlpResultViewModel mViewModel;

    /**
     * The views arrive in name order: tvDescription, tvTips, tvTitle. The implementation maps
     * slots 1, 3 and 2 onto them.
     */
    protected DlpResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDescription, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable DlpResultViewModel viewModel);

    @Nullable
    public DlpResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (DlpResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dlp_result, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DlpResultBinding bind(@NonNull View view) {
        return (DlpResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.dlp_result);
    }
}
