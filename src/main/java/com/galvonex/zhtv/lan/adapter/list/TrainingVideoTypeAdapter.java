/*
 * Uses the training row layout and otherwise behaves exactly like VideoTypeAdapter2. Tagging the
 * root with the name view keeps the contract that getView relies on to find where to write each
 * category name.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.databinding.ItemTrainingVideoTypeBinding;

import java.util.List;

/**
 * 培训视频分类列表。
 */
public class TrainingVideoTypeAdapter extends VideoTypeAdapter2 {

    public TrainingVideoTypeAdapter(Context context, List<VideoType> typeList) {
        super(context, typeList);
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        ItemTrainingVideoTypeBinding binding = ItemTrainingVideoTypeBinding.inflate(inflater, parent, false);
        // getView casts this tag to a TextView.
        binding.getRoot().setTag(binding.videoTypeName);
        return binding.getRoot();
    }
}
