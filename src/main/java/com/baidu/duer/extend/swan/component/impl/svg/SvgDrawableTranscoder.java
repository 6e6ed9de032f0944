/*
 * Glide transcoder that turns a decoded SVG resource into a PictureDrawable: it renders the SVG
 * once into a Picture, wraps that Picture in a drawable, and hands the drawable back in a
 * SimpleResource so Glide can deliver it to a target.
 */
package com.baidu.duer.extend.swan.component.impl.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.baiduandroidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode,
                                               @NonNull Options options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        // SimpleResource does no recycling, so nothing is released when Glide discards this
        // resource.
        return new SimpleResource<>(drawable);
    }
}
