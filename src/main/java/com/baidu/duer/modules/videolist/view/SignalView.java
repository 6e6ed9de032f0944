/*
 * Image view showing network signal as its background: a wired icon while Ethernet is connected,
 * otherwise a drawable for the current Wi-Fi level. The state is set once on attach and then
 * updated by two listeners, but only between register() and unregister(). The owner must call
 * these in pairs, because the listeners are held in static lists.
 */
package com.baidu.duer.modules.videolist.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.duer.core.R;
import com.baidu.duer.modules.videolist.utils.VeraWifiUtil;
import com.baidu.duer.modules.videolist.utils.VeraWireNetworkUtils;

public class SignalView extends AppCompatImageView {
    private final Context mContext;
    /**
     * While true, Wi-Fi signal updates are ignored so the wired icon is not replaced.
     */
    private boolean isWireAvailable = false;

    VeraWifiUtil.OnVeraRssiChangedListener listener =  (level) -> {
        if (!isWireAvailable){
            setBackground(level);
        }
    };
    /**
     * Switching back from wired re-reads the current Wi-Fi level instead of waiting for the next
     * signal update.
     */
    VeraWireNetworkUtils.OnWireChangedListener wireListener = (wire) -> {
        isWireAvailable = wire;
        if (wire){
            setBackgroundResource(R.drawable.signal_wire);
        }else {
            setBackground(VeraWifiUtil.getSignalLevel(getContext()));
        }
    };

    public SignalView(Context context) {
        this(context, null);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Level 1 is shown with the level 2 drawable; the drawable is looked up by name, e.g. level 3
     * gives "signal_3". If no drawable of that name exists, getIdentifier returns 0, which clears
     * the background.
     */
    private void setBackground(int level){
        if (level==1){
            level=2;
        }
        int signal = getResources().getIdentifier("signal_"+level, "drawable",
                getContext().getPackageName());
        setBackgroundResource(signal);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor, where system network services are not available.
        if (isInEditMode()) return;

        if(VeraWireNetworkUtils.isWiredNetworkAvailable(getContext())){
            isWireAvailable = true;
            setBackgroundResource(R.drawable.signal_wire);
        }else {
            isWireAvailable = false;
            setBackground(VeraWifiUtil.getSignalLevel(getContext()));
        }
    }

    /**
     * Uses the constructor context; the static utilities register through its application context.
     */
    public void register(){
        VeraWireNetworkUtils.addWireChangedListener(mContext, wireListener);
        VeraWifiUtil.addRssiChangedListener(mContext, listener);
    }
    public void unregister(){
        VeraWireNetworkUtils.removeWireChangedListener(mContext, wireListener);
        VeraWifiUtil.removeRssiChangedListener(mContext,listener);
    }

}
