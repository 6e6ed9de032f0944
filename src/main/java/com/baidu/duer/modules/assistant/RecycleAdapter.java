/*
 * Supplies a fixed list of 15 card items whose text shows their position, and animates each item
 * on focus. Gaining focus enlarges the item and sets one background colour; losing focus returns
 * it to normal scale with another. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills the text and installs the focus listener.
 */
package com.baidu.duer.modules.assistant;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.ui.R;

public class RecycleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CardAdapter";
    private ViewGroup viewGroup;
    public RecycleAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LinearViewHolder instances.
        LinearViewHolder viewHolder = (LinearViewHolder) holder;
        viewHolder.textView.setText("这是：" + position);
        viewHolder.itemView.setTag(position);
        // A view keeps one focus listener, so rebinding a recycled item replaces the old listener
        // and its captured position.
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logs.i(TAG, "onFocusChange " + v + " hasFocus:" + hasFocus + " tag: "+ position);
                if (hasFocus){
                    v.getRootView().invalidate();
                    animBig(v);
                } else {
                    animSmall(v);
                }
            }
        });
    }

    public void animBig(View button){
        if (button == null){
            Log.i(TAG,"animBig " + " null");
            return;
        }
        // Start and end scale are both 1.2, so the view shows at 1.2 times its size about its
        // centre from the first frame, and fill-after keeps that size after the 2 s run.
        ScaleAnimation anim = new ScaleAnimation(1.2f, 1.2f, 1.2f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续事件
        anim.setDuration(2000);
        //设置动画重复
        anim.setRepeatCount(0);
        //动画结束后停留在大分辨率状态
        anim.setFillAfter(true);
        //为view启用动画
        button.startAnimation(anim);
        button.setBackgroundColor(Color.parseColor("#345678"));
        anim.startNow();
    }
    public void animSmall(View button){
        if (button == null){
            Logs.i(TAG,"animSmall " + " null");
            return;
        }
        // Scale 1 to 1 restores the normal size and, kept by fill-after, replaces the enlarged
        // state left by animBig.
        ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续事件
        anim.setDuration(2000);
        //设置动画重复
        anim.setRepeatCount(0);
        //动画结束后停留在小分辨率状态
        anim.setFillAfter(true);
        //为view启用动画
        button.startAnimation(anim);
        button.setBackgroundColor(Color.parseColor("#0000ff"));
        anim.startNow();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewGroup = parent;
        // The inflated root of recycle_item must be a CardView, or this cast throws.
        CardView view = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        return new LinearViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 15;
    }

    public class LinearViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public LinearViewHolder(View itemView) {

            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.item_text_recycle);
        }
    }
}
