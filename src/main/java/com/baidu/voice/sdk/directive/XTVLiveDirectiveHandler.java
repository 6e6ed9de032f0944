/*
 * Switches live TV channels on voice command by choosing the first available of three players: the
 * external activity checked by isWoNiuLiveActivityExist, then the one checked by
 * isHuNanLiveActivityExist, then the app's own LivePlayActivity3. The first player needs a channel
 * id rather than a spoken name. The channel list is therefore parsed once from the list.json asset
 * on a worker thread and cached in mChannelList. Names are then matched by exact, substring and
 * edit-distance comparison after normalization. Channel numbers skip matching and are passed
 * straight to whichever player is chosen.
 */
package com.baidu.voice.sdk.directive;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.module.tv.live.TVLiveDirectiveHandler;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.bean.OtherLiveListBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class XTVLiveDirectiveHandler extends TVLiveDirectiveHandler {
    private final String TAG = "XTVLive";
    /**
     * Filled only by a non-empty result from the asset load's success callback; while null or
     * empty, every name directive triggers a fresh load.
     */
    private List<OtherLiveListBean> mChannelList;

    private boolean isWoNiuLiveActivityExist() {
        return isLiveActivityExist("com.hunancatv.snailelves", "com.hunancatv.live.LivePlayActivity");
    }

    private boolean isHuNanLiveActivityExist() {
        return isLiveActivityExist("com.hunantv.host", "com.hunantv.activity.RouterActivity");
    }

    /**
     * True when the explicit component resolves as a default activity or, failing that, when any
     * activity matches with no flags; any exception counts as not installed.
     */
    private boolean isLiveActivityExist(String pack, String className) {
        try {
            Intent intent = new Intent();
            intent.setClassName(pack, className);
            PackageManager manager = Utils.getApp().getPackageManager();
            ResolveInfo info = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
                return true;
            }
            List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent, 0);
            return !resolveInfos.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Player priority is re-checked on every directive, so installing or removing an external
     * player changes the route at once. Only the built-in fallback skips an empty name; the
     * external players get whatever channelName held.
     */
    @Override
    protected void handleSwitchChannelByName(@NonNull Directive directive,
                                             @Nullable DirectiveHandlerCallback callback) {
        try {
            String chanelName = directive.payload.getString("channelName");
            if (isWoNiuLiveActivityExist()) {
                Log.i(TAG, "to other live channel : " + chanelName);
                queryChannel(chanelName);
            } else if (isHuNanLiveActivityExist()) {
                openHuNanLive(chanelName, true);
            } else {
                if (!TextUtils.isEmpty(chanelName)) {
                    Intent intent = new Intent(Utils.getApp().getApplicationContext(), LivePlayActivity3.class);
                    intent.putExtra("channelNameVoice", chanelName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().getApplicationContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a cached list the lookup and launch happen now. Otherwise they happen later, in the
     * asynchronous load's success callback, so this can return before any channel opens.
     */
    private void queryChannel(String channelName) {
        if (mChannelList == null || mChannelList.isEmpty()) {
            loadChannelData(Utils.getApp(), channelName);
        } else {
            queryChannelId(mChannelList, channelName);
        }
    }

    /**
     * Reads the whole asset on a single background thread, joining lines with no separator, and
     * parses it via GsonUtil with a Gson TypeToken for the generic list type.
     */
    private void loadChannelData(Context context, String channelName) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<OtherLiveListBean>>() {
            @Nullable
            @Override
            public List<OtherLiveListBean> doInBackground() throws Throwable {
                InputStream inputStream = context.getAssets().open("list.json");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                String json;
                while ((json = bufferedReader.readLine()) != null) {
                    stringBuilder.append(json);
                }
                bufferedReader.close();
                TypeToken<List<OtherLiveListBean>> token = new TypeToken<List<OtherLiveListBean>>() {
                };
                return GsonUtil.fromJson(stringBuilder.toString(), token);
            }

            @Override
            public void onSuccess(@Nullable List<OtherLiveListBean> result) {
                // A null or empty parse leaves the cache unset and opens nothing, so the next name
                // directive retries the load.
                if (result != null && !result.isEmpty()) {
                    mChannelList = result;
                    queryChannelId(mChannelList, channelName);
                }
            }
        });
    }

    /**
     * The external player is launched even when nothing matched; its channelId extra is then an
     * empty string.
     */
    private void queryChannelId(List<OtherLiveListBean> channels, String tvName) {
        Log.i(TAG, "queryChannelId : " + tvName);
        String channelId = findChannelId(channels, tvName);
        openWoNiuLive(channelId);
    }

    /**
     * Runs three passes over the same list; in each pass the first hit in list order wins. The
     * passes are equal normalized names, then containment in either direction, then the closest
     * name within edit distance 3. Blank input returns "" at once. Example: input "CCTV 5"
     * normalizes to "cctv5", and a channel named "CCTV-5高清" normalizes to the same, so it matches
     * in the first pass.
     */
    public String findChannelId(List<OtherLiveListBean> otherLiveListBeans, String tvName) {
        if (tvName == null || tvName.trim().isEmpty()) {
            return "";
        }

        String processedInput = normalizeChannelName(tvName);

        for (OtherLiveListBean channel : otherLiveListBeans) {
            String normalizedChannel = normalizeChannelName(channel.getName());
            if (normalizedChannel.equals(processedInput)) {
                return channel.getId();
            }
        }

        for (OtherLiveListBean channel : otherLiveListBeans) {
            String normalizedChannel = normalizeChannelName(channel.getName());
            // Containment either way lets a short input hit the first longer name that holds it.
            // With no exact "cctv1", input "cctv1" matches "cctv13" if that comes first in the
            // list.
            if (normalizedChannel.contains(processedInput) || processedInput.contains(normalizedChannel)) {
                return channel.getId();
            }
        }

        // 如果都没匹配到，尝试模糊匹配
        OtherLiveListBean bestMatch = findBestMatch(otherLiveListBeans, processedInput);
        return bestMatch != null ? bestMatch.getId() : "";
    }

    // 标准化频道名称，去除空格和特殊字符
    private String normalizeChannelName(String name) {
        if (name == null) return "";
        // Only runs of whitespace and hyphens are stripped, plus the literal 高清 (HD); other
        // punctuation such as '+' stays.
        String normalized = name.replaceAll("[\\s\\-]+", "")
                .replace("高清", "")
                .toLowerCase();
        // For names starting with cctv, every occurrence of cctv is removed and one prefix is put
        // back, e.g. "cctv-1" becomes "cctv1", and "cctvcctv1" also becomes "cctv1".
        return normalized.startsWith("cctv") ? "cctv" + normalized.replace("cctv", "") : normalized;
    }

    // 当直接匹配失败时，尝试模糊匹配
    private OtherLiveListBean findBestMatch(List<OtherLiveListBean> channels, String input) {
        OtherLiveListBean bestMatch = null;
        int minDistance = Integer.MAX_VALUE;

        for (OtherLiveListBean channel : channels) {
            String normalizedName = normalizeChannelName(channel.getName());
            int distance = calculateLevenshteinDistance(input, normalizedName);

            // Strict less-than keeps the earliest channel on ties; an empty list leaves
            // minDistance at MAX_VALUE, so null is returned.
            if (distance < minDistance) {
                minDistance = distance;
                bestMatch = channel;
            }
        }

        return (minDistance <= 3) ? bestMatch : null; // 差异大于3时认为不匹配
    }

    // 计算编辑距离（用于模糊匹配）
    private int calculateLevenshteinDistance(String s1, String s2) {
        // dp[i][j] is the distance between the first i chars of s1 and the first j of s2; the
        // extra row and column hold the empty prefixes, whose distance is the other prefix's
        // length.
        int[][] dp = new int[s1.length() + 1][s2.length() + 1];

        for (int i = 0; i <= s1.length(); i++) {
            for (int j = 0; j <= s2.length(); j++) {
                if (i == 0) {
                    dp[i][j] = j;
                } else if (j == 0) {
                    dp[i][j] = i;
                } else {
                    int cost = (s1.charAt(i - 1) == s2.charAt(j - 1)) ? 0 : 1;
                    // Takes the cheapest of deletion, insertion, or substitution (free when the
                    // chars are equal); e.g. "cctv5" against "cctv6" ends at 1, one substitution.
                    dp[i][j] = Math.min(Math.min(
                                    dp[i - 1][j] + 1,
                                    dp[i][j - 1] + 1),
                            dp[i - 1][j - 1] + cost
                    );
                }
            }
        }
        return dp[s1.length()][s2.length()];
    }

    /**
     * isChannelName selects the extra: true sends the text as hChannelName, false as hChannelNo.
     * hType is always 2.
     */
    private void openHuNanLive(String chanelName, boolean isChannelName) {
        Log.i(TAG, "to hu nan live value = " + chanelName + ", isChannelName = " + isChannelName);
        try {
            Intent intent = new Intent();
            intent.setClassName("com.hunantv.host", "com.hunantv.activity.RouterActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isChannelName) {
                intent.putExtra("hChannelName", chanelName);
            } else {
                intent.putExtra("hChannelNo", chanelName);
            }
            intent.putExtra("hType", 2);
            // Any launch failure is logged and swallowed, so the directive gets no error back.
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "open hu nan live error : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * channelId is either an id found by findChannelId or, for number directives, the spoken
     * number as text.
     */
    private void openWoNiuLive(String channelId) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.hunancatv.snailelves", "com.hunancatv.live.LivePlayActivity");
            intent.putExtra("channelId", channelId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "open wu niu live error : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses the same player priority as the name path, with no list matching. The number goes to
     * the first external player as channelId text and to the second as hChannelNo. In the fallback
     * it reaches LivePlayActivity3 as an int under ConstantValue.KEY_NUM.
     */
    @Override
    protected void handleSwitchChannelByNumber(@NonNull Directive directive,
                                               @Nullable DirectiveHandlerCallback callback) {
        try {
            int num = directive.payload.getInt("channelNumber");
            if (isWoNiuLiveActivityExist()) {
                Log.i(TAG, "to other live channel : " + num);
                openWoNiuLive(String.valueOf(num));
            } else if (isHuNanLiveActivityExist()) {
                openHuNanLive(String.valueOf(num), false);
            } else {
                Intent intent = new Intent(Utils.getApp().getApplicationContext(), LivePlayActivity3.class);
                intent.putExtra(ConstantValue.KEY_NUM, num);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().getApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
