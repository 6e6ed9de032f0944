package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TradeCaravan;

/**
 * 欢迎语：返回 {内容, 标题}，按语言取中文（zh）或英文。
 */
public final class WelcomeParseUtils {
    private WelcomeParseUtils() {
    }

    private static boolean isZh(String language) {
        return language == null || language.startsWith("zh");
    }

    public static SpannableStringBuilder[] parseString(Context context, IntroduceAndHomeBean bean, String language) {
        SpannableStringBuilder content = new SpannableStringBuilder();
        SpannableStringBuilder title = new SpannableStringBuilder();
        IntroduceAndHomeBean.WelcomeBean welcome = bean == null ? null : bean.welcome;
        if (welcome != null) {
            if (welcome.content != null) {
                String text = isZh(language) ? welcome.content.en_zh : welcome.content.en_us;
                content.append(TextUtils.isEmpty(text) ? "" : text);
            }
            if (!TextUtils.isEmpty(welcome.guest)) {
                title.append(welcome.guest);
            }
        }
        return new SpannableStringBuilder[]{content, title};
    }

    public static SpannableStringBuilder[] parseString(Context context, TradeCaravan bean, String language) {
        SpannableStringBuilder content = new SpannableStringBuilder();
        SpannableStringBuilder title = new SpannableStringBuilder();
        TradeCaravan.WelcomeBean welcome = bean == null ? null : bean.welcome;
        if (welcome != null) {
            String text = isZh(language) ? welcome.content : welcome.content_en;
            content.append(TextUtils.isEmpty(text) ? "" : text);
        }
        if (bean != null && bean.pms_status && bean.pms != null && !TextUtils.isEmpty(bean.pms.username)) {
            title.append(isZh(language) ? "尊敬的" + bean.pms.username + "贵宾，您好！"
                    : "Dear " + bean.pms.username + ", welcome!");
        }
        return new SpannableStringBuilder[]{content, title};
    }
}
