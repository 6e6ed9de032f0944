package com.selnelor.android.tv;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.RectInfo;

/**
 * Input-source front end of the TV: selects a source on a window through the tvapi, remembers
 * which application holds the source, and stretches the main window to the whole screen.
 */
public class TvSourceManager {
    private static TvSourceManager sInstance;

    /** the application that holds the source; "null" once it has released it */
    private String mSourceHolder = "null";

    private TvSourceManager() {
    }

    public static synchronized TvSourceManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvSourceManager();
        }
        return sInstance;
    }

    public String getSourceHolder() {
        return mSourceHolder;
    }

    public void setSourceHolder(String holder) {
        mSourceHolder = holder;
    }

    /** 0 when the device took the source, else its error status */
    public int selectSource(int sourceId, int windowId) {
        return HitvManager.getInstance().getSourceManager().selectSource(sourceId, windowId);
    }

    /** full: the main window covers the whole screen */
    public int setFullWindow(boolean full) {
        if (!full) {
            return 0;
        }
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        RectInfo rect = new RectInfo();
        rect.setW(dm.widthPixels);
        rect.setH(dm.heightPixels);
        return HitvManager.getInstance().getSourceManager().setWindowRect(rect, 0, true);
    }
}
