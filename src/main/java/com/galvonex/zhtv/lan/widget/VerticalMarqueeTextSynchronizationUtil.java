/*
 * Keeps a group of vertical marquee views scrolling in step. Each added view gets a shared
 * listener, and the views all take the longest standstill time of the latest batch. Once the
 * finish reports add up to the number of listed views, every view restarts together. The instance
 * is a lazily created singleton, so the finish counter and the view list are shared by every
 * caller.
 */
package com.galvonex.zhtv.lan.widget;

import java.util.ArrayList;

/**
 * 同步垂直滚动
 */
public class VerticalMarqueeTextSynchronizationUtil {
    private ArrayList<VerticalMarqueeTextView> mMarquesList;
    private int mFinishCount = 0;

    /**
     * 获取单例实例对象
     */
    public static VerticalMarqueeTextSynchronizationUtil getInstance() {
        return UtilsInstance.INSTANCE;
    }

    private static class UtilsInstance {
        private static final VerticalMarqueeTextSynchronizationUtil INSTANCE = new VerticalMarqueeTextSynchronizationUtil();
    }

    private VerticalMarqueeTextSynchronizationUtil() {
    }

    private void initListener(VerticalMarqueeTextView marquee) {
        marquee.setMarqueeListener(new MarqueeListener() {
            @Override
            public void onFinish() {
                // Counts reports, not distinct views. With three listed views, the third report
                // restarts all three and sets the count back to zero.
                mFinishCount++;
                if (mFinishCount >= mMarquesList.size()) {
                    mFinishCount = 0;
                    for (VerticalMarqueeTextView view : mMarquesList) {
                        view.restart();
                    }
                }
            }

            @Override
            public void onDestroy(VerticalMarqueeTextView marquee) {
                if (mMarquesList != null) {
                    // The destroyed view leaves the group, so the next round needs one report
                    // fewer.
                    mMarquesList.remove(marquee);
                }
            }
        });
    }

    public void addSynchronizationMarqueeView(VerticalMarqueeTextView... marqueeTextViews) {
        if (mMarquesList == null) {
            mMarquesList = new ArrayList<>();
        }
        // time is the largest standstill of the views passed in this call only, but it is applied
        // to every listed view. For example, A=1000 and B=3000 both become 3000.
        int time = 0;
        for (VerticalMarqueeTextView marque : marqueeTextViews) {
            time = Math.max(time, marque.getStandstillTime());
            mMarquesList.add(marque);
            // Replaces any listener the view already had.
            initListener(marque);
        }
        for (VerticalMarqueeTextView marque : mMarquesList) {
            marque.setStandstillTime(time);
        }
    }

    public interface MarqueeListener {
        void onFinish();

        void onDestroy(VerticalMarqueeTextView marquee);
    }
}
