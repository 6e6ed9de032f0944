/*
 * Exposes a RenderCardPayload, held in the inherited model field, through @Bindable getters that
 * both card bindings read. When the model is null, the getters return empty strings, null or
 * false. Each Shown...Flag is true only when the matching title, content or image source is
 * non-empty. A static binding adapter fills a TextView from linkContent and a link structure.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;

public class BasicViewModel extends ViewModel<RenderCardPayload> {

    public BasicViewModel(@NonNull AssistantWindow window) {
        super(window);
    }

    public BasicViewModel(@NonNull Context context) {
        super(context);
    }

    @BindingAdapter({"linkContent", "linkText"})
    public static void setLinkText(TextView view, String linkContent, RenderCardPayload.LinkStructure link) {
        // A null or empty linkContent returns early and leaves the view's current text unchanged.
        if (TextUtils.isEmpty(linkContent)) {
            return;
        }

        // If the link is null, or its url or its anchorText is empty, the plain content is shown.
        if (link == null || TextUtils.isEmpty(link.url) || TextUtils.isEmpty(link.anchorText)) {
            view.setText(linkContent);
            return;
        }

        view.setText("连接文本 TODO");
    }

    @Bindable
    public String getContent() {
        String result = "";

        if (model != null) {
            // model.content is returned as it is, so a model whose content is null gives null
            // rather than "".
            result = model.content;
        }

        return result;
    }

    @Bindable
    public boolean getHasTitleFlag() {
        // This uses the same test as getShownTitleFlag. The basic card uses it to choose the text
        // size of the content.
        return model != null && !TextUtils.isEmpty(model.title);
    }

    @Bindable
    public String getImage() {
        String result = "";

        // A missing image object leaves the result as "". A present image returns src as it is,
        // which may be null.
        if (model != null && model.image != null) {
            result = model.image.src;
        }

        return result;
    }

    @Bindable
    public RenderCardPayload.LinkStructure getLink() {
        RenderCardPayload.LinkStructure result = null;

        if (model != null) {
            result = model.link;
        }

        return result;
    }

    @Bindable
    public boolean getShownContentFlag() {
        return model != null && !TextUtils.isEmpty(model.content);
    }

    @Bindable
    public boolean getShownImageFlag() {
        // Example: a model whose image is not null but whose src is "" gives "" from getImage and
        // false here, so the image view is set to GONE.
        return model != null && model.image != null && !TextUtils.isEmpty(model.image.src);
    }

    @Bindable
    public boolean getShownTitleFlag() {
        return model != null && !TextUtils.isEmpty(model.title);
    }

    @Bindable
    public String getTitle() {
        String result = "";

        if (model != null) {
            result = model.title;
        }

        return result;
    }

    @Bindable
    public String getTips() {
        // Returns fixed text, independent of the model.
        return "未找到相关内容";
    }

}
