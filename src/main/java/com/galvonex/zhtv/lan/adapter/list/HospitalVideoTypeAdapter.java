/*
 * Reuses VideoTypeAdapter2's counting and binding and changes only the row layout. The root's tag
 * must be the name TextView, because the parent's getView casts the tag to a TextView and writes
 * the name into it.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.databinding.ItemHospitalVideoTypeBinding;

import java.util.List;

/**
 * 医院点播分类列表。
 */
public class HospitalVideoTypeAdapter extends VideoTypeAdapter2 {

    public HospitalVideoTypeAdapter(Context context, List<VideoType> typeList) {
        super(context, typeList);
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        ItemHospitalVideoTypeBinding binding = ItemHospitalVideoTypeBinding.inflate(inflater, parent, false);
        // Without this tag, getView would get a null TextView from a fresh row.
        binding.getRoot().setTag(binding.videoTypeName);
        return binding.getRoot();
    }
}
