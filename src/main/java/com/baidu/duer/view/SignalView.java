/*
 * ImageView that shows connection strength as its background: a wired icon while Ethernet is
 * connected, otherwise a Wi-Fi level drawable named signal_<level>. It picks the initial icon on
 * attach but follows changes only after register(). Owners must pair register() with unregister(),
 * because the static utilities keep the listeners.
 */
package com.baidu.duer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.duer.ui.R;
import com.baidu.duer.utils.VeraWifiUtil;
import com.baidu.duer.utils.VeraWireNetworkUtils;

/**
 * 信号强度
 */
public class SignalView extends AppCompatImageView {
    private Context mContext;
    /**
     * While true, RSSI updates are ignored so the wired icon stays.
     */
    private boolean isWireAvailable = false;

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
     * The drawable is looked up by name at run time, so level N needs a drawable signal_N; a
     * missing name yields id 0, which clears the background.
     */
    private void setBackground(int level) {
        if (1 == level) {
            // Level 1 is shown with the level-2 drawable; there is no separate icon for it.
            level = 2;
        }
        setBackgroundResource(getResources().getIdentifier("signal_" + level, "drawable", getContext().getPackageName()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, independently of register(), so the icon is correct before the
        // first change arrives.
        if (VeraWireNetworkUtils.isWiredNetworkAvailable(getContext())) {
            isWireAvailable = true;
            setBackgroundResource(R.drawable.signal_wire);
        } else {
            isWireAvailable = false;
            setBackground(VeraWifiUtil.getSignalLevel(getContext()));
        }
    }

    public void register() {
        // Both utilities keep these listener objects, so the same instances must be passed to
        // unregister().
        VeraWireNetworkUtils.addWireChangedListener(mContext, wireListener);
        VeraWifiUtil.addRssiChangedListener(mContext, listener);
    }

    public void unregister() {
        VeraWireNetworkUtils.removeWireChangedListener(mContext, wireListener);
        VeraWifiUtil.removeRssiChangedListener(mContext, listener);
    }

    VeraWifiUtil.OnVeraRssiChangedListener listener = new VeraWifiUtil.OnVeraRssiChangedListener() {
        @Override
        public void onChanged(int level) {
            // The level is still delivered while wired, but the background stays on the wired
            // icon.
            if (!isWireAvailable){
                setBackground(level);
            }
        }
    };

    VeraWireNetworkUtils.OnWireChangedListener wireListener = new VeraWireNetworkUtils.OnWireChangedListener() {
        @Override
        public void onChanged(boolean isWireAvailable) {
            // The field is updated first so later RSSI callbacks know whether to skip.
            SignalView.this.isWireAvailable = isWireAvailable;

            if (isWireAvailable) {
                setBackgroundResource(R.drawable.signal_wire);
            } else {
                // When Ethernet is lost, the current Wi-Fi level is read at once rather than
                // waiting for the next RSSI update.
                setBackground(VeraWifiUtil.getSignalLevel(getContext()));
            }
        }
    };
}
