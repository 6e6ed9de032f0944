/*
 * Declares the four views of dlp_speaker_item and the DlpItemViewModel slot whose setter a
 * subclass supplies. The four views are the speaker image, name, selected marker and small image.
 * getViewModel returns whatever that setter last stored, or null before then. inflate builds the
 * row from the layout, and bind wraps a view already built from it, both through the default
 * DataBindingComponent.
 */
package com.baidu.duer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.DlpItemViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.dlp_speaker_item (data-binding output): one speaker row bound to a
 * DlpItemViewModel.
 */
public abstract class DlpSpeakerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView speakerImage;
    @NonNull
    public final TextView speakerName;
    @NonNull
    public final ImageView speakerSelected;
    @NonNull
    public final ImageView speakerSmallImage;
    /**
     * Protected so that the subclass's setViewModel can store the model; this class only reads it.
     */
    @Bindable
    protected DlpItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass will track. The views must be
     * passed in the order declared.
     */
    protected DlpSpeakerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView speakerImage, TextView speakerName, ImageView speakerSelected, ImageView speakerSmallImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speakerImage = speakerImage;
        this.speakerName = speakerName;
        this.speakerSelected = speakerSelected;
        this.speakerSmallImage = speakerSmallImage;
    }

    public abstract void setViewModel(@Nullable DlpItemViewModel viewModel);

    @Nullable
    public DlpItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlpSpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout params and
        // the row is not added to it.
        return (DlpSpeakerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dlp_speaker_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DlpSpeakerItemBinding bind(@NonNull View view) {
        return (DlpSpeakerItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.dlp_speaker_item);
    }
}
