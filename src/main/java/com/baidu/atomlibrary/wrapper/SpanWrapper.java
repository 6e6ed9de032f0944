/*
 * Builds styled text in a wrapped SpannableStringBuilder from child SpanWrappers and TextWrappers.
 * The style setters (color, background-color, font-size, font-style, text-decoration) only store
 * span prototypes in a six-slot array. refreshText clears the builder and appends each visible
 * child again, applying a new copy of every stored prototype over the appended range. It then
 * calls refreshText on the parent, so changes rise through nested spans up to the enclosing
 * TextViewWrapper. A nested span's own slots take precedence, because the outer style is applied
 * only for slots the child leaves empty.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ColorUtil;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.ArrayList;

public class SpanWrapper extends NodeWrapper {
    Context mContext;
    static String TAG = "SpanWrapper";
    /**
     * When true, a parent's refreshText leaves out this span's text; the flag is read only by the
     * parent.
     */
    boolean displayNone = false;

    /**
     * spanList : save all spanstyles,
     * @code Object[0] ForegroundColorSpan
     * @code Object[1] BackgroundColorSpan
     * @code Object[2] AbsoluteSizeSpan
     * @code Object[3] StyleSpan
     * @code Object[4] StrikethroughSpan
     * @code Object[5] UnderlineSpan
     * */
    private Object[] spanList;

    public SpanWrapper(Context context, SpannableStringBuilder text) {
        super();
        this.mContext = context;
        wrap(text);

        // One slot per style kind, in the index order that cloneSpan uses.
        spanList = new Object[6];
        childs = new ArrayList<NodeWrapper>(4);
    }

    // create new span object of same type.
    private Object cloneSpan(Object span, int index) {
        switch (index) {
            // same order as spanList
            case 5:
                return new UnderlineSpan();
            case 4:
                return new StrikethroughSpan();
            case 3:
                StyleSpan style = (StyleSpan) span;
                return new StyleSpan(style.getStyle());
            case 2:
                AbsoluteSizeSpan size = (AbsoluteSizeSpan) span;
                return new AbsoluteSizeSpan(size.getSize());
            case 1:
                BackgroundColorSpan backgroundcolor = (BackgroundColorSpan) span;
                return new BackgroundColorSpan(backgroundcolor.getBackgroundColor());
            case 0:
                ForegroundColorSpan foregroundcolor = (ForegroundColorSpan) span;
                return new ForegroundColorSpan(foregroundcolor.getForegroundColor());
            default:
                break;
        }
        return null;
    }

    /**
     * An index outside 0..5 is only logged. Once the slot is cleared, later rebuilds no longer
     * apply that style.
     */
    private void removeSpanByIndex(int index) {
        if (index < 0 || index >= spanList.length) {
            LogUtils.e(TAG, "Can not remove Span from spanlist by index \"" + index + "\"!!!");
            return;
        }
        ((SpannableStringBuilder) unwrap()).removeSpan(spanList[index]);
        spanList[index] = null;
    }

    public void addText(String text) {
        if (text != null) {
            // Start and end are taken before the append. Example: builder "ab" plus "cde" gives
            // the range 2 to 5.
            int start = ((SpannableStringBuilder) unwrap()).length();
            int end = start + text.length();

            ((SpannableStringBuilder) unwrap()).append(text);
            for (int i = 0; i < 6; ++i) {
                if (spanList[i] != null) {
                    ((SpannableStringBuilder) unwrap()).setSpan(cloneSpan(spanList[i], i), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Appending a Spanned copies the child's own spans. This wrapper's style is then added only
     * for the slots the child has not set. Example: parent red with size 20, child blue with no
     * size: the range gets blue from the child and size 20 from the parent.
     */
    public void addText(SpanWrapper stringBuilder) {
        if (stringBuilder != null) {
            int start = ((SpannableStringBuilder) unwrap()).length();
            int end = start + ((SpannableStringBuilder) stringBuilder.unwrap()).length();

            ((SpannableStringBuilder) unwrap()).append((SpannableStringBuilder) stringBuilder.unwrap());
            for (int i = 0; i < 6; ++i) {
                if (stringBuilder.spanList[i] == null && spanList[i] != null) {
                    ((SpannableStringBuilder) unwrap()).setSpan(cloneSpan(spanList[i], i), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public void addText(TextWrapper textWrapper) {
        if (textWrapper != null) {
            // A text node wraps a plain String.
            addText((String) textWrapper.unwrap());
        }
    }

    @MethodInject(value = "appendChild")
    public void appendChild(int nativeId) {
        Object child = getObject(nativeId);
        if (child instanceof SpanWrapper) {
            addText((SpanWrapper) child);
            addChild((NodeWrapper) child);
        } else if (child instanceof TextWrapper) {
            addText((String) ((TextWrapper) child).unwrap());
            addChild((NodeWrapper) child);
        }
    }

    @MethodInject(value = "insertBefore")
    public void insertBefore(int newID, int beforeID) {
        Object newObject = getObject(newID);
        Object beforeObject = getObject(beforeID);

        if (beforeObject != null && childs.contains(beforeObject)) {
            if (newObject instanceof SpanWrapper) {
                insertBefore((NodeWrapper) newObject, (NodeWrapper) beforeObject);
                refreshText();
            } else if (newObject instanceof TextWrapper) {
                insertBefore((NodeWrapper) newObject, (NodeWrapper) beforeObject);
                refreshText();
            }
        }
    }

    // need no layout
    @Override
    protected void invalidateLayout() {
        refreshText();
    }

    /**
     * The rebuild starts from an empty buffer. Hidden spans are skipped, and text nodes are always
     * included.
     */
    public void refreshText() {
        ((SpannableStringBuilder) unwrap()).clear();
        if (childs.size() > 0) {
            for (Object child : childs) {
                if (child instanceof SpanWrapper) {
                    SpanWrapper spanWrapper = (SpanWrapper) child;
                    if (!spanWrapper.displayNone) {
                        addText(spanWrapper);
                    }
                } else if (child instanceof TextWrapper) {
                    String text = (String) ((TextWrapper) child).unwrap();
                    addText(text);
                }
            }
        }

        // Each level rebuilds its ancestors, so one change re-renders the whole chain up to the
        // text view.
        if (parent instanceof SpanWrapper) {
            SpanWrapper spanWrapper = (SpanWrapper) parent;
            spanWrapper.refreshText();
        } else if (parent instanceof TextViewWrapper) {
            TextViewWrapper textViewWrapper = (TextViewWrapper) parent;
            textViewWrapper.refreshText();
        }
    }

    @MethodInject(value = "removeChild")
    @Override
    public void removeChild(int nativeId) {
        Object child = getObject(nativeId);
        // Unknown ids change no children, but the text is still rebuilt.
        if (child != null && childs.contains(child)) {
            childs.remove(child);

            if (child instanceof SpanWrapper) {
                removeChild((NodeWrapper) child);
            } else if (child instanceof TextWrapper) {
                removeChild((NodeWrapper) child);
            }
        }

        refreshText();
    }

    @MethodInject(value = "setStyle")
    @Override
    public void setStyle(String key, String value) {
        mInlineStyles.put(key, value);
        mAllStyles.put(key, value);
        try {
            getRuntime().getMethodInvoker().invokeJavaMethod(this, key, value);
            refreshText();
        } catch (Exception e) {
            LogUtils.e(TAG, "setStyle Exception : " + key + " , " + value);
            LogUtils.e(TAG, e.toString());
        }
    }

    @MethodInject(value = "setStyles")
    @Override
    public void setStyles(ATOMObject styles) {
        // A single rebuild after the base class applies every style.
        super.setStyles(styles);
        refreshText();
    }

    @MethodInject(value = "color")
    public void setForegroundColor(String arg) throws AttributeValueException {
        if (valueIsEmpty(arg)) {
            removeSpanByIndex(0);
        } else {
            ForegroundColorSpan backgroundcolor = new ForegroundColorSpan(ColorUtil.parseColor(arg));
            spanList[0] = backgroundcolor;
        }
    }

    @MethodInject(value = "background-color")
    public void setBackgroundColor(String arg) throws AttributeValueException {
        if (valueIsEmpty(arg)) {
            removeSpanByIndex(1);
        } else {
            BackgroundColorSpan backgroundcolor = new BackgroundColorSpan(ColorUtil.parseColor(arg));
            spanList[1] = backgroundcolor;
        }
    }

    @MethodInject(value = "font-size")
    public void setAbsoluteSize(String arg) throws AttributeValueException{
        if (valueIsEmpty(arg)) {
            removeSpanByIndex(2);
        } else if (arg.endsWith("px") && !arg.endsWith("rpx")) {
            AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(Integer.parseInt(arg.substring(0, arg.length() - 2)));
            spanList[2] = absoluteSize;
        } else if (arg.endsWith("dp")) {
            AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, Integer.parseInt(arg.substring(0, arg.length() - 2)), getDensity()));
            spanList[2] = absoluteSize;
        } else if (arg.endsWith("rpx")) {
            AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, Integer.parseInt(arg.substring(0, arg.length() - 3)), getDensity()));
            spanList[2] = absoluteSize;
        } else {
            throw new AttributeValueException("invalid font-size value : " + arg);
        }
    }

    @MethodInject(value = "font-style")
    public void setStyleSpan(String arg) {
        // Values other than the four names leave the previous style slot as it was.
        if (valueIsEmpty(arg)) {
            removeSpanByIndex(3);
        } else {
            StyleSpan backgroundcolor = null;
            switch (arg) {
                case "italic":
                    backgroundcolor = new StyleSpan(Typeface.ITALIC);
                    break;
                case "normal":
                    backgroundcolor = new StyleSpan(Typeface.NORMAL);
                    break;
                case "bold":
                    backgroundcolor = new StyleSpan(Typeface.BOLD);
                    break;
                case "bold-italic":
                    backgroundcolor = new StyleSpan(Typeface.BOLD_ITALIC);
                    break;
                default:
                    break;
            }

            if (backgroundcolor != null) {
                spanList[3] = backgroundcolor;
            }
        }
    }

    /**
     * The argument is ignored; the slot always gets a new StrikethroughSpan.
     */
    public void setStrikethrough(String arg) {
        StrikethroughSpan backgroundcolor = new StrikethroughSpan();
        spanList[4] = backgroundcolor;
    }

    /**
     * The argument is ignored; the slot always gets a new UnderlineSpan.
     */
    public void setUnderline(String arg) {
        UnderlineSpan backgroundcolor = new UnderlineSpan();
        spanList[5] = backgroundcolor;
    }

    @MethodInject(value = "display")
    public void setDisplay(String value) throws AttributeValueException {
        final String defaultvalue = "flex";
        value = checkIfDefault(value, defaultvalue);

        // Values other than "flex" and "none" leave the flag unchanged, but the text is still
        // rebuilt. The rebuild reaches the parent, which is where the flag takes effect.
        if (unwrap() != null) {
            if (value.equals("flex")) {
                displayNone = false;
            } else if (value.equals("none")) {
                displayNone = true;
            }
            refreshText();
        }
    }

    @MethodInject(value = "text-decoration")
    public void setTextDecoration(String arg) {
        // "underline" and "line-through" each set only their own slot, so setting one after the
        // other leaves both active. Empty and unknown values clear both.
        if (valueIsEmpty(arg)) {
            removeSpanByIndex(4);
            removeSpanByIndex(5);
        } else {
            switch (arg) {
                case "underline":
                    setUnderline(null);
                    break;
                case "line-through":
                    setStrikethrough(null);
                    break;
                default:
                    removeSpanByIndex(4);
                    removeSpanByIndex(5);
                    break;
            }
        }
    }

    @MethodInject(value = "setAttribute")
    public void setAttribute(String key, String value) throws AttributeValueException {
        /**
         * Only support class attribute
         */
        switch (key) {
            // Keys other than "class" are logged but still stored below.
            case "class":
                break;
            default: {
                String errorMsg = "Unsupported Attribute \"" + key + " : " + value + "\"";
                LogUtils.e(TAG, errorMsg);
            }
        }
        storeAttribute(key, value);
    }
}
