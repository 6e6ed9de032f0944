/*
 * Wraps an Android TextView and applies string attribute values to it, each setter bound to a name
 * through @MethodInject. The displayed text is built from child nodes: TextWrapper children add
 * plain strings and SpanWrapper children add styled content. refreshText clears the view and
 * re-adds every child in list order, switching to a shared SpannableStringBuilder once the first
 * span is added. Typeface and font style are kept in fields so that a font change and a style
 * change each reapply both. Horizontal and vertical alignment are also kept apart and combined
 * into one gravity value whenever either changes.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ColorUtil;
import com.baidu.atomlibrary.util.DefaultStyleValuesUtil;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.util.TypeFaceLoadManager;
import com.baidu.atomlibrary.wrapper.ability.StyleManagerWrapper;

import java.util.ArrayList;

public class TextViewWrapper extends ViewWrapper {

    /**
     * Raw value last passed to the color attribute, stored as given, even when it is empty.
     */
    private String mColorStr = "black";
    /**
     * Typeface style constant passed with every setTypeface call, so font and font-style can be
     * set in either order.
     */
    private int mFontStyle = Typeface.NORMAL;
    /**
     * Stays null until a font is set; onAdded reads null as "no explicit font" and applies the
     * style manager default.
     */
    private Typeface mTypeFace = null;


    /**
     * Alignment values are kept apart and OR-ed into gravity; 0 means the value has not been set,
     * and gravity is then left alone.
     */
    private int textAlign = 0;//TEXT_ALIGN_AUTO
    private int verticalAlign = 0;//TEXT_ALIGN_AUTO

    /**
     * Null while the text holds only plain strings; created by the first span added, and reset by
     * refreshText and setText.
     */
    SpannableStringBuilder spannableStringBuilder;

    public TextViewWrapper(Context context, View target) {
        super(context, target);
        this.childs = new ArrayList<>(4);
    }

    /**
     * Without a builder the string is joined onto the current text; once a builder exists it is
     * appended there so earlier spans keep their styling.
     */
    public void addText(String text) {
        if (text != null) {
            if (spannableStringBuilder == null) {
                // String concatenation turns the current CharSequence into a plain String, so any
                // styling in it is not kept on this path.
                this.unwrap().setText( this.unwrap().getText() + text);
            } else {
                spannableStringBuilder.append(text);
                this.unwrap().setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Only span and text nodes are accepted; any other node, or an unknown id, is ignored without
     * refreshing.
     */
    @MethodInject(value = "appendChild")
    public void appendChild(int childId) {
        Object insertNode = null;
        insertNode = this.getObject(childId);
        if (insertNode != null) {
            if (insertNode instanceof SpanWrapper) {
                //激活Span属性设置和children入栈工作
                addText((SpanWrapper) insertNode);
                //childs入栈
                addChild((NodeWrapper) insertNode);
            } else if (insertNode instanceof TextWrapper) {
                addText((TextWrapper) insertNode);
                addChild((NodeWrapper) insertNode);
            } else {
                return;
            }
            // Rebuilds the whole text from childs, replacing the incremental result above and
            // leaving out spans marked displayNone, which addText on its own does not check.
            refreshText();
        }
    }

    public Typeface getTypeFace() {
        return mTypeFace;
    }

    /**
     * @param childId
     * @param refId
     * @atom {element: node,  order: 1, desc: "在refId之前插入childId所指示的节点"}
     */
    @MethodInject(value = "insertBefore")
    public void insertBefore(int childId, int refId) {
        // Nothing happens unless the reference node is already a child and the inserted node is a
        // span or text node.
        Object insertNode = this.getObject(childId);
        Object referenceNode = this.getObject(refId);
        if (referenceNode != null && this.childs.contains(referenceNode) &&
                ((insertNode instanceof SpanWrapper) || (insertNode instanceof TextWrapper))) {
            insertBefore((NodeWrapper) insertNode, (NodeWrapper) referenceNode);
            refreshText();
        } else {
            return;
        }
    }

    @Override
    protected void onAdded() {
        // Applies the style manager's default typeface only when no font was set before the view
        // was added, so an explicit "font" value wins.
        if (mTypeFace == null) {
            // The object under AtomVM.ID_STYLEMANAGER must be a StyleManagerWrapper; if the
            // default typeface name is empty, setStyleTypeface takes its reset branch and leaves
            // mTypeFace null.
            setStyleTypeface(((StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER)).getDefaultTypeface());
        }
    }

    public void refreshText() {
        // The builder is dropped first so the first span added below seeds a new builder from the
        // emptied text, not from the old content.
        spannableStringBuilder = null;
        if (this.unwrap() == null) return;
        // Example: childs [text "a", span "b", text "c"] gives "a" as a String, then a builder
        // holding "a" plus span "b", then "c" appended to the builder, so the result is "abc" with
        // only "b" styled.
        this.unwrap().setText("");
        if (this.childs.size() > 0) {
            for (Object child : this.childs) {
                if (child instanceof SpanWrapper) {
                    SpanWrapper spanWrapper = ((SpanWrapper)child);
                    //display:none的span节点不参与text生成逻辑
                    if (!spanWrapper.displayNone) {
                        addText(spanWrapper);
                    }
                } else if (child instanceof TextWrapper) {
                    // A TextWrapper's wrapped object is cast to String.
                    addText((String) ((TextWrapper)child).unwrap());
                }
            }
        }
        invalidate();
    }

    @Override
    @MethodInject(value = "removeChild")
    public void removeChild(int childId) {
        Object removeNode = getObject(childId);
        // A null or unknown id fails both instanceof checks and is ignored.
        if (!(removeNode instanceof SpanWrapper) && !(removeNode instanceof TextWrapper)) {
            return;
        } else {
            removeChild((NodeWrapper)removeNode);
            refreshText();
        }
    }

    @Override
    @MethodInject(value = "setAttribute")
    public void setAttribute(String attr, String value) throws AttributeValueException {
        // Only "text" is handled here; every other attribute goes to the parent wrapper.
        switch (attr) {
            case "text":
                setText(value);
                break;
            default:
                super.setAttribute(attr, value);
        }
    }

    @MethodInject(value = "font-style")
    public void setFontStyle(String style) {
        // An empty value resets the style to normal while keeping the current typeface.
        if (valueIsEmpty(style)) {
            mFontStyle = Typeface.NORMAL;
            unwrap().setTypeface(mTypeFace, mFontStyle);
            return;
        }

        switch (style) {
            case "bold":
                mFontStyle = Typeface.BOLD;
                // Bold also turns on fake bold on the paint, so faces without a bold variant still
                // render heavier.
                unwrap().getPaint().setFakeBoldText(true);
                break;

            case "italic":
                mFontStyle = Typeface.ITALIC;
                break;

            case "normal":
                mFontStyle = Typeface.NORMAL;
                break;

            default:
                // Unrecognised values fall back to bold, without the fake-bold flag.
                mFontStyle = Typeface.BOLD;
        }

        unwrap().setTypeface(mTypeFace, mFontStyle);
    }

    @MethodInject(value = "shadow")
    public void setShadow(String attrValue) {
//        text-shadow:3rpx 3rpx 3rpx #8a8a8a/rgb;
        String[] values = attrValue.split(" ");

        if (values.length < 4) {
            return;
        }

        int radius = ParserUtils.attrValueToSize(getDensity(), values[0]);
        int dx = ParserUtils.attrValueToSize(getDensity(), values[1]);
        int dy = ParserUtils.attrValueToSize(getDensity(), values[2]);

        StringBuilder sb = new StringBuilder();
        // Tokens from index 3 are joined without spaces, so a color written with spaces, such as
        // "rgb(1, 2, 3)", is rebuilt as "rgb(1,2,3)" before it is parsed.
        for (int i = 3; i < values.length; i++) {
            sb.append(values[i]);
        }

        int colorValue = ColorUtil.parseColor(sb.toString());
        unwrap().setShadowLayer(radius, dx, dy, colorValue);
    }

    @MethodInject(value = "cursor-visible")
    public void setStyleCursorVisible(String attrValue) throws AttributeValueException {
        // checkIfDefault supplies "true" as the fallback, so the cursor is visible unless this is
        // set otherwise.
        attrValue = checkIfDefault(attrValue, "true");
        unwrap().setCursorVisible(ParserUtils.attrValueToBoolean(attrValue));
    }

    @Deprecated
    @MethodInject(value = "ellipsize")
    public void setStyleEllipsize(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setEllipsize(null);
        } else {
            // Names such as "end" or "middle" are upper-cased to match TruncateAt constants; an
            // unknown name makes Enum.valueOf throw IllegalArgumentException.
            TextUtils.TruncateAt where = TextUtils.TruncateAt.valueOf(attrValue.toUpperCase());
            unwrap().setEllipsize(where);
        }
    }

    @MethodInject(value = "ems")
    public void setStyleEms(String attrValue) throws AttributeValueException {
        // An empty value resets both limits: max ems to Integer.MAX_VALUE and min ems to 0.
        if (valueIsEmpty(attrValue)) {
            setStyleMaxEms("");
            setStyleMinEms("");
        } else {
            unwrap().setEms(Integer.parseInt(attrValue));
        }
    }

    @MethodInject(value = "highlight-color")
    public void setStyleHighlightColor(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setHighlightColor(DefaultStyleValuesUtil.getDefaultTextColorHighlight(mContext));
        } else {
            unwrap().setHighlightColor(ColorUtil.parseColor(attrValue));
        }
    }

    @MethodInject(value = "hint-color")
    public void setStyleHintTextColor(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            // Falls back to the theme's hint color, or to opaque black if the theme gives none.
            ColorStateList systemColor = DefaultStyleValuesUtil.getDefaultTextColorHint(mContext);
            if (systemColor != null) {
                unwrap().setHintTextColor(systemColor);
            } else {
                unwrap().setHintTextColor(0xFF000000);
            }
        }else {
            unwrap().setHintTextColor(ColorUtil.parseColor(attrValue));
        }
    }

    @MethodInject(value = "font-padding")
    public void setStyleIncludeFontPadding(String attrValue) throws AttributeValueException {
        attrValue = checkIfDefault(attrValue, "true");
        unwrap().setIncludeFontPadding(ParserUtils.attrValueToBoolean(attrValue));
    }

    @MethodInject(value = "letter-spacing")
    public void setStyleLetterSpacing(String attrValue) throws AttributeValueException {
        // Below API 21 letter-spacing is ignored, since TextView.setLetterSpacing does not exist
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (valueIsEmpty(attrValue)) {
                unwrap().setLetterSpacing(0);
            }else {
                // TextView letter spacing is measured in ems, so "0.1em" passes 0.1 straight
                // through.
                if (attrValue.endsWith("em")) {
                    unwrap().setLetterSpacing(ParserUtils.attrValueToEm(attrValue));
                }else {
                    // Other units are logged, and the converted size is then passed on as it is.
                    LogUtils.e("ViewWrapper", "incurrect letter-spacing unit "+attrValue+" , should use em unit.");
                    unwrap().setLetterSpacing(ParserUtils.attrValueToSize(getDensity(), attrValue));
                }
            }
        }
    }

    @MethodInject(value = "line-spacing")
    public void setStyleLineSpacing(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            // The first argument is extra spacing added to each line; the multiplier stays 1, so
            // an empty value restores normal spacing.
            unwrap().setLineSpacing(0, 1);
        }else {
            unwrap().setLineSpacing(ParserUtils.attrValueToSize(getDensity(),attrValue), 1);
        }
    }

    @MethodInject(value = "link-color")
    public void setStyleLinkTextColor(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            // Falls back to the theme's link color, or to opaque blue if the theme gives none.
            ColorStateList systemColor = DefaultStyleValuesUtil.getDefaultTextColorLink(mContext);
            if (systemColor != null) {
                unwrap().setLinkTextColor(systemColor);
            } else {
                unwrap().setLinkTextColor(0xFF0000FF);
            }
        } else {
            unwrap().setLinkTextColor(ColorUtil.parseColor(attrValue));
        }
    }

    @MethodInject(value = "max-ems")
    public void setStyleMaxEms(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            // Integer.MAX_VALUE removes the limit.
            unwrap().setMaxEms(Integer.MAX_VALUE);
        } else {
            unwrap().setMaxEms(Integer.parseInt(attrValue));
        }
    }

    @Override
    @MethodInject(value = "max-height")
    public void setStyleMaxHeight(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMaxHeight(Integer.MAX_VALUE);
        } else {
            unwrap().setMaxHeight(ParserUtils.attrValueToSize(getDensity(),attrValue));
        }
    }

    @MethodInject(value = "max-lines")
    public void setStyleMaxLines(String attrValue) throws AttributeValueException {
        // The fallback "2147483647" is Integer.MAX_VALUE, meaning no line limit.
        attrValue = checkIfDefault(attrValue, "2147483647");
        unwrap().setMaxLines(Integer.parseInt(attrValue));
    }

    @Override
    @MethodInject(value = "max-width")
    public void setStyleMaxWidth(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMaxWidth(Integer.MAX_VALUE);
        } else {
            unwrap().setMaxWidth(ParserUtils.attrValueToSize(getDensity(), attrValue));
        }
    }

    @MethodInject(value = "min-ems")
    public void setStyleMinEms(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMinEms(0);
        } else {
            unwrap().setMinEms(Integer.parseInt(attrValue));;
        }
    }

    @MethodInject(value = "min-height")
    public void setStyleMinHeight(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMinHeight(0);
        } else {
            unwrap().setMinHeight(ParserUtils.attrValueToSize(getDensity(), attrValue));
        }
    }

    @MethodInject(value = "min-lines")
    public void setStyleMinLines(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMinLines(0);
        } else {
            unwrap().setMinLines(Integer.parseInt(attrValue));;
        }
    }

    @MethodInject(value = "min-width")
    public void setStyleMinWidth(String attrValue) throws AttributeValueException {
        if (valueIsEmpty(attrValue)) {
            unwrap().setMinWidth(0);
        } else {
            unwrap().setMinWidth(ParserUtils.attrValueToSize(getDensity(), attrValue));
        }
    }

    @Deprecated
    @MethodInject(value = "single-line")
    public void setStyleSingleLine(String attrValue) throws AttributeValueException {
        attrValue = checkIfDefault(attrValue, "false");
        unwrap().setSingleLine(ParserUtils.attrValueToBoolean(attrValue));
    }

    @MethodInject(value = "text-align")
    public void setStyleTextAlign(String attrValue) throws AttributeValueException {
        // The value is mapped through the parallel arrays textAlignStr and textAlignInt, and the
        // result is combined with the stored vertical alignment.
        attrValue = checkIfDefault(attrValue, "left");
        if (attrValue != null) {
            textAlign = ParserUtils.attrValueToInt(ParserUtils.textAlignStr, ParserUtils.textAlignInt, attrValue);
        }
        if (textAlign != 0) {
            unwrap().setGravity(textAlign | verticalAlign);
        }
    }

    @MethodInject(value = "color")
    public void setStyleTextColor(String attrValue) throws AttributeValueException {
        mColorStr = attrValue;
        if (valueIsEmpty(attrValue)) {
            ColorStateList systemColor = DefaultStyleValuesUtil.getDefaultTextColor(mContext);
            if (systemColor != null) {
                unwrap().setTextColor(systemColor);
            } else {
                unwrap().setTextColor(0xFF000000);
            }
        } else{
            unwrap().setTextColor(ColorUtil.parseColor(attrValue));
        }
    }

    @MethodInject(value = "text-overflow")
    public void setStyleTextOverflow(String attrValue) throws AttributeValueException {
        // Any other value leaves the current ellipsize setting unchanged.
        if (valueIsEmpty(attrValue) || attrValue.equals("clip")) {
            unwrap().setEllipsize(null);
        } else if (attrValue.equals("ellipsis")) {
            unwrap().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @MethodInject(value = "text-scalex")
    public void setStyleTextScaleX(String attrValue) throws AttributeValueException {
       // The fallback "1" means no horizontal stretch.
       attrValue = checkIfDefault(attrValue, "1");
        unwrap().setTextScaleX(Float.parseFloat(attrValue));
    }

    @MethodInject(value = "font-size")
    public void setStyleTextSize(String attrValue) throws AttributeValueException {
        attrValue = checkIfDefault(attrValue, "15sp");
        // "rpx" also ends in "px", so the px branch must exclude it; for example "12rpx" reaches
        // the last branch, loses three characters and converts 12 through dip2px, just as "12dp"
        // does.
        if (attrValue.endsWith("px") && !attrValue.endsWith("rpx")) {
            float fontSize = Float.parseFloat(attrValue.substring(0, attrValue.length() - 2));
            unwrap().setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        } else if (attrValue.endsWith("sp")) {
            float fontSize = Float.parseFloat(attrValue.substring(0, attrValue.length() - 2));
            // Sp sizes are handed to the platform, which applies the user's font scale.
            unwrap().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        } else if (attrValue.endsWith("dp")) {
            float fontSize = Float.parseFloat(attrValue.substring(0, attrValue.length() - 2));
            float px = DensityUtil.dip2px(mContext, fontSize, getDensity());
            unwrap().setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        } else if(attrValue.endsWith("rpx")){
            float fontSize = Float.parseFloat(attrValue.substring(0, attrValue.length() - 3));
            float px = DensityUtil.dip2px(mContext, fontSize, getDensity());
            unwrap().setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }else{
           // A value with no recognised unit, such as "14", is rejected.
           throw new AttributeValueException("invalid font-size value : " + attrValue);
        }
    }

    @MethodInject(value = "font")
    public void setStyleTypeface(final String style) throws AttributeValueException {
        // An empty value recurses once with the style manager's default name; since that name is
        // not empty, the recursion does not reach this branch again. If the default is empty too,
        // the typeface is cleared.
        if (valueIsEmpty(style)) {
            String styleTypefaceName = ((StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER)).getDefaultTypeface();
            if (!valueIsEmpty(styleTypefaceName)) {
                setStyleTypeface(styleTypefaceName);
            } else {
                mTypeFace = null;
                unwrap().setTypeface(mTypeFace, mFontStyle);
                invalidate();
            }
        } else if (style.startsWith("http://") || style.startsWith("https://")) {
            // The font loads asynchronously, keyed by this wrapper's hashCode; the callback stores
            // the typeface and applies it only if the view still exists, using the font style that
            // is current at that moment.
            TypeFaceLoadManager.getInstance().getTypeFaceFromNet(mContext, hashCode(), style, new TypeFaceLoadManager.ILoadTypeFaceFinish() {
                @Override
                public String getLoadUrl() {
                    return style;
                }

                @Override
                public void onLoadTypeFaceFinish(Typeface typeFace) {
                    mTypeFace = typeFace;
                    if (null != unwrap()) {
                        unwrap().setTypeface(mTypeFace, mFontStyle);
                        invalidate();
                    }
                }
            });
        } else {
            if (style.startsWith("assets://")) {
                mTypeFace = TypeFaceLoadManager.getInstance().getTypeFaceFromAssets(mContext.getAssets(), style.substring(9));
            } else if (style.startsWith("file://")) {
                mTypeFace = TypeFaceLoadManager.getInstance().getTypeFaceFromFile(style.substring(7));
            } else if (style.startsWith("id://")) {
                mTypeFace = TypeFaceLoadManager.getInstance().getTypeFaceFromRes(mContext, style.substring(5));
            } else {
                // Any other value is taken as a font family name and created with the current
                // style.
                mTypeFace = Typeface.create(style, mFontStyle);
            }
            unwrap().setTypeface(mTypeFace, mFontStyle);
            invalidate();
        }
    }

    @MethodInject(value = "vertical-align")
    public void setStyleVerticalAlign(String attrValue) throws AttributeValueException {
        // Fallback "top"; as with text-align, gravity is only updated when the mapped value is
        // nonzero.
        attrValue = checkIfDefault(attrValue, "top");
        if (attrValue != null) {
            verticalAlign = ParserUtils.attrValueToInt(ParserUtils.verticalAlignStr, ParserUtils.verticalAlignInt, attrValue);
        }
        if (verticalAlign != 0) {
            unwrap().setGravity(textAlign | verticalAlign);
        }
    }

    @MethodInject(value = "white-space")
    public void setStyleWhiteSpace(String attrValue) throws AttributeValueException {
       // Only "normal" (wrapping) and "nowrap" (single line) take effect; other values are
       // ignored.
       attrValue = checkIfDefault(attrValue, "normal");
        if (attrValue.equals("normal")) {
            unwrap().setSingleLine(false);
        }else if (attrValue.equals("nowrap")) {
            unwrap().setSingleLine(true);
        }
    }

    @MethodInject(value = "setText")
    public void setText(String text) {
        // Replaces the shown text directly and leaves childs untouched, so the next refreshText
        // rebuilds the text from the children and overwrites it.
        unwrap().setText(text);
        if (spannableStringBuilder != null) {
            // The builder is emptied and dropped so a later span addition reseeds from this new
            // text.
            spannableStringBuilder.clearSpans();
            spannableStringBuilder.clear();
            spannableStringBuilder = null;
        }
        invalidate();
    }

    @MethodInject(value = "text-decoration")
    public void setTextDecoration(String textDecoration) {
        // setFlags replaces the whole flag set, so the paint keeps HINTING_ON plus at most one
        // decoration; flags set earlier, such as fake bold from font-style, do not survive, and
        // the order of these two setters matters.
        if (valueIsEmpty(textDecoration)) {
            unwrap().getPaint().setFlags(Paint.HINTING_ON);
            return;
        }

        switch (textDecoration) {
            case "line-through":
                unwrap().getPaint().setFlags(Paint.HINTING_ON| Paint.STRIKE_THRU_TEXT_FLAG);
                break;

            case "underline":
                unwrap().getPaint().setFlags(Paint.HINTING_ON| Paint.UNDERLINE_TEXT_FLAG);
                break;

            default:
                unwrap().getPaint().setFlags(Paint.HINTING_ON);
        }
    }

    @Override
    public TextView unwrap() {
        // The wrapped target must be a TextView, or this cast fails.
        return (TextView) super.unwrap();
    }

    //***********************************       Span之类的逻辑处理    *******************************************

    public void addText(SpanWrapper spanWrapper) {
        // The builder is created on first use and seeded with the current text, so plain text
        // added earlier comes before the span; the span's wrapped object must be a
        // SpannableStringBuilder.
        if (spanWrapper != null) {
            if (spannableStringBuilder == null) {
                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(unwrap().getText());//初始化一版text
            }
            spannableStringBuilder.append((SpannableStringBuilder) spanWrapper.unwrap());
            unwrap().setText(spannableStringBuilder);
        }
    }

    public void addText(TextWrapper textWrapper) {
        if (textWrapper != null) {
            // Delegates to the String overload, so text nodes follow the same plain or builder
            // path.
            addText((String) textWrapper.unwrap());
        }
    }
}
