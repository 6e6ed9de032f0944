/*
 * Draws a single line of its own text scrolling from right to left, driven by a Choreographer
 * frame callback rather than TextView's built-in marquee. startMarquee posts mStartCallback, which
 * moves the x coordinate left on each step and reposts itself after period milliseconds. Once the
 * text has fully left the view, x jumps back past the right edge and the callback runs count more
 * passes. After that, a Timer task starts a fresh round once interval milliseconds have passed.
 * onDraw centres the baseline vertically and can fade both edges into the background colour
 * captured in onLayout.
 */
package com.galvonex.zhtv.lan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.appcompat.widget.AppCompatTextView;

import com.galvonex.zhtv.lan.R;

import java.util.Timer;
import java.util.TimerTask;

public class TvMarqueeText2 extends AppCompatTextView {

    private final static String TAG=TvMarqueeText2.class.getSimpleName();
    private float mCoordinateX;
    private float mCoordinateY;
    private float mTextWidth;
    private String mText;
    private int period;//每次刷新的间隔,毫秒
    private boolean mStopMarquee;//是否停止滚动的标志位
    private boolean vague;//边缘是否模糊
    private int backgroundColor; //背景色
    /**
     * Stores the requested number of passes minus one, because the pass already running counts as
     * the first; setShowCount(3) gives two extra passes.
     */
    private int showCount;//每轮滚动次数减一
    private long interval;//滚动间隔时间
    private TimerTask mTimerTask;
    private Timer timer;
    private Choreographer mChoreographer;

    private static final int STYLE_DEFAULT = 0;//默认字体
    private static final int STYLE_LTH = 1;//assets中的lth字体
    private int textStyle;//选择字体的ID
    private int count;//本轮剩余滚动次数
    /**
     * Static, so the asset font is created once and shared by every instance; a failed load leaves
     * it null and is retried on the next call.
     */
    private static Typeface type = null;
    private Choreographer.FrameCallback mStartCallback=new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Clears any other queued post of this callback, so at most one stays pending after
            // the repost below.
            mChoreographer.removeFrameCallback(this);

            // The text counts as gone once it is 30 px past its own width to the left. With a 200
            // px text that is x < -230, after which x restarts 30 px beyond the right edge.
            if (-mCoordinateX > mTextWidth+30) {
                mCoordinateX =  (30 + getWidth());
                if (!mStopMarquee) {
                    if (count>0){
                        count--;
                        mChoreographer.postFrameCallback(this);
                    }else {//count<=0

                        // When the passes run out, any earlier task is cancelled and a new round
                        // is scheduled. With interval 0 or less nothing is scheduled, so scrolling
                        // ends after this round. timer is null before startMarquee and after
                        // dismiss.
                        if (timer!=null){
                            if (mTimerTask!=null){
                                mTimerTask.cancel();
                                mTimerTask=null;
                            }
                            if (interval>0){//not cancel timer
                                mTimerTask=new MyTimerTask();
                                timer.schedule(mTimerTask,interval);
                            }
                        }
                    }
                }
            } else {
                // Each step moves 2 px, so the default period of 30 ms gives roughly 67 px per
                // second, subject to frame timing.
                mCoordinateX -= 2;
                if (!mStopMarquee) {
                    mChoreographer.postFrameCallbackDelayed(this,period);
                }
            }

            // Redraws on every step, including the reset step, so onDraw picks up the new x.
            invalidate();
        }
    };
    private class MyTimerTask extends TimerTask{

        @Override
        public void run() {
            // Runs on the Timer's thread; it restores the pass count for a new round and hands
            // scrolling back to the Choreographer.
            count=showCount;
            mChoreographer.postFrameCallbackDelayed(mStartCallback,period);
        }
    }

    /**
     * Stops future rounds only; a callback already queued keeps running, and a later startMarquee
     * creates a new Timer.
     */
    public void dismiss(){
        if (timer!=null){
            timer.cancel();
            timer.purge();
            timer=null;
        }
    }

    public TvMarqueeText2(Context context) {
        this(context,null);
    }

    public TvMarqueeText2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvMarqueeText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray self = getContext().obtainStyledAttributes(attrs,R.styleable.TvMarqueeText2);
        mText=self.getString(R.styleable.TvMarqueeText2_marqueeText);
        if (mText==null) mText="";
        period=self.getInteger(R.styleable.TvMarqueeText2_marqueePeriod,30);
        vague=self.getBoolean(R.styleable.TvMarqueeText2_marqueeVague,true);
        textStyle=self.getInt(R.styleable.TvMarqueeText2_marqueeTextStyle, STYLE_DEFAULT);
        // The view is not laid out yet, so the width is 0 and the first pass starts with the text
        // at the left edge rather than off-screen.
        mCoordinateX=getWidth();
        mCoordinateY=15;
        backgroundColor=0;
        mTextWidth= getPaint().measureText(mText);
        self.recycle();
        init();
    }

    private synchronized void changeStyle(){
        /*typeface是通过assets中的字体文件创建的，
        文件可能不存在，所以加上try catch来处理异常*/
        if (type == null) {
            try {
            type = Typeface.createFromAsset(getContext().getAssets(), "fonts/lth.ttf");
            } catch (RuntimeException e) {
            e.printStackTrace();
            }
        }
        if (type != null) {
            setTypeface(type);//设置字体
        }
    }

    public int getTextStyle() {
        return textStyle;
    }

    private  void init(){
        mTextWidth = getPaint().measureText(mText);
        if (textStyle==STYLE_LTH){
            changeStyle();
        }
        mChoreographer=Choreographer.getInstance();
    }

    @Override
    public String getText() {
        return mText;
    }

    /**
     * Only mText is drawn, so this overload, not the inherited CharSequence setter, is the one
     * that changes what scrolls.
     */
    public void setText(String text) {
        mText = text;
        init();
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public boolean isVague() {
        return vague;
    }

    public void setVague(boolean vague) {
        this.vague = vague;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int times) {
        this.showCount = times-1;
        this.count=showCount;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remeasures after layout so the wrap-around test uses the text width at the current size
        // and typeface.
        mTextWidth = getPaint().measureText(mText);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Centres the glyph box vertically. For example, height 60, top -30 and bottom 8 give a 38
        // px box, an 11 px margin and a baseline at 60 - 11 - 8 = 41.
        float _y = getHeight() - (getHeight() - (fontMetrics.bottom - fontMetrics.top)) / 2
                - fontMetrics.bottom;
        mCoordinateY = _y;
        if (vague) {
            // Fades the text into backgroundColor over the outer 15% on each side. The colour
            // stays 0 (transparent) unless the background is a ColorDrawable.
            LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0,
                    new int[]{backgroundColor, getTextColors().getDefaultColor(),
                            getTextColors().getDefaultColor(), backgroundColor},
                    new float[]{0.0f, 0.15f, 0.85f, 1.0f}, Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }else {
            getPaint().setShader(null);
        }

        if (!TextUtils.isEmpty(mText))
            canvas.drawText(mText, mCoordinateX, mCoordinateY, getPaint());
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    public void startMarquee() {
        mStopMarquee = false;
        this.setVisibility(VISIBLE);
        if (timer==null){
            timer=new Timer();
        }
        if (mStartCallback!=null){
            // Removes any pending post first, so repeated starts do not stack parallel callbacks
            // that would each move the text.
            mChoreographer.removeFrameCallback(mStartCallback);
        }
        if (!TextUtils.isEmpty(mText)){
            mChoreographer.postFrameCallback(mStartCallback);
        }
    }

    public void stopMarquee() {
        mStopMarquee = true;
        // Hides the view but keeps x, so the next start resumes from the same position.
        this.setVisibility(INVISIBLE);
        if (mStartCallback!=null){
            mChoreographer.removeFrameCallback(mStartCallback);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The background colour is only re-read when the layout bounds change.
        if (changed){
            Drawable vDrawable= getBackground();
            if (vDrawable instanceof ColorDrawable){
                backgroundColor=((ColorDrawable) vDrawable).getColor();
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
