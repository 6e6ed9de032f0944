/*
 * A vertical compound view that shows an optional title above up to four hint lines, inflated from
 * a layout. setHintPayload hides everything, then fills one line per hint in order. The title
 * comes from the interceptor singleton's mTitle and is shown only when requested and the list is
 * non-empty.
 */
package com.baidu.duer.modules.voicebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * voice hint 引导语
 *
 */

public class VoiceHintView extends LinearLayout {
    public static final String TAG = "VoiceHintView";

    private TextView mTitle;
    /**
     * The four item text views in display order; their number caps how many hints setHintPayload
     * can show.
     */
    private final List<TextView> itemViewList = new ArrayList<>();


    public VoiceHintView(Context context) {
        super(context);
        initViews();
    }

    public VoiceHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void hideAllView() {
        mTitle.setVisibility(View.GONE);
        for (TextView v : itemViewList) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Every constructor calls this, so the title and all four item views are bound before
     * setHintPayload can run.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View voiceHintView = View.inflate(getContext(), R.layout.common_ui_voice_hint_view, this);
        mTitle = voiceHintView.findViewById(R.id.voice_hint_title);
        TextView itemViewOne = voiceHintView.findViewById(R.id.voice_hint_item_one);
        TextView itemViewTwo = voiceHintView.findViewById(R.id.voice_hint_item_two);
        TextView itemViewThree = voiceHintView.findViewById(R.id.voice_hint_item_three);
        TextView itemViewFour = voiceHintView.findViewById(R.id.voice_hint_item_four);

        itemViewList.add(itemViewOne);
        itemViewList.add(itemViewTwo);
        itemViewList.add(itemViewThree);
        itemViewList.add(itemViewFour);

        OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };

        for (TextView v : itemViewList) {
            v.setOnClickListener(itemClickListener);
        }


    }

    /**
     * 设置voice hint的提示信息
     *
     * @param hintPayloadList
     * @param isShowTitle     是否展示标题
     */
    public void setHintPayload(List<VoiceBarPayload.HintItems> hintPayloadList, boolean isShowTitle) {
        // Hiding everything first keeps lines from a longer previous list from staying visible,
        // and a null or empty list leaves the view blank. Hints beyond the fourth are dropped:
        // with six hints the four lines are filled and the loop returns at index 4.
        hideAllView();
        if (hintPayloadList == null || hintPayloadList.size() == 0) {
            return;
        }
        for (int i = 0; i < hintPayloadList.size(); i++) {
           VoiceBarPayload.HintItems hintPayload =  hintPayloadList.get(i);
            if (i == 0 && isShowTitle) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(VoiceHintInterceptor.getInstance().mTitle);
            }
            if (i < itemViewList.size()) {
                TextView itemView = itemViewList.get(i);
                itemView.setVisibility(VISIBLE);
                itemView.setText(hintPayload.item);
            } else {
                return;
            }

        }
    }
}
