/*
 * Turns voice commands into deep links that open an external movie player app. An episode request
 * maps the Chinese category word to a media type, posts the title and type to a remote hot-list
 * API, and uses the first returned row's mediacoding as the media id in a detail-page URI. Home
 * and search commands build fixed action URIs instead. Every URI goes through handleIntent, which
 * starts the player only if an activity in its package resolves the intent, and otherwise shows a
 * toast.
 */
package com.galvonex.zhtv.lan.voice;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *描述：语音控制，跳转到 com.htrip.movieplayer
 */
public class XieLvVoiceControl extends AdapterVoiceControlVideo {
    /**
     * Maps the five Chinese category names to media types; any other value gives an empty string,
     * which the response handler in search replaces with movie for the URI. For example, 电视剧
     * yields tv.
     */
    private String getMovieType(String value) {
        String type;
        switch (value) {
            case "电影":
                type = "movie";
                break;
            case "电视剧":
                type = "tv";
                break;
            case "综艺":
                type = "variety";
                break;
            case "动漫":
                type = "cartoon";
                break;
            case "纪录片":
                type = "doco";
                break;
            default:
                type = "";
        }
        return type;
    }

    /**
     * Shared by every launch path. The new-task flag is needed because the activity is started
     * from the application context. Checking queryIntentActivities first turns a missing player
     * into a toast rather than an ActivityNotFoundException.
     */
    private void handleIntent(Intent intent) {
        intent.setAction("com.htrip.movieplayer.open");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.htrip.movieplayer");
        List<ResolveInfo> resInfoList = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0);
        boolean isIntentSafe = resInfoList.size() > 0;
        if (isIntentSafe) {
            Utils.getApp().startActivity(intent);
        } else {
            ToastUtils.showShort("未安装携旅院线， 无法跳转");
        }
    }

    public static boolean isInstall() {
        return AppUtils.isAppInstalled("com.htrip.movieplayer");
    }

    /**
     * The request is asynchronous, so the player opens, if at all, only after the response
     * arrives. The category is mapped once, and newMediaType goes into both the request body and
     * the final URI.
     */
    private void search(String name, String mediatype) {

        String newMediaType = getMovieType(mediatype);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("mediatype", newMediaType);
            jsonBody.put("displayname", name);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String url = "https://mms.ctlife.tv:8899/api/v2/media/getHotList";
        OkHttpUtils.postString()
                .url(url)
                .content(jsonBody.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Failures are only logged; no toast or fallback follows, so the command
                        // ends without opening anything.
                        Log.e("MyTvRecognitionListener", "请求失败: " + response);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("MyTvRecognitionListener", "请求成功: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 for a missing field, so a response with no code is
                            // treated like code 0 and continues.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    JSONArray rows = data.optJSONArray("rows");
                                    if (rows != null && rows.length() > 0) {
                                        // Only the first row is used, and a missing or empty rows
                                        // array opens nothing. For example, a first row with
                                        // mediacoding A1 and category 电视剧 leads to
                                        // searchMovie("A1", name, "tv").
                                        JSONObject item = (JSONObject) rows.get(0);
                                        String mediacoding = item.optString("mediacoding");
                                        searchMovie(mediacoding, name, newMediaType.isEmpty() ? "movie" : newMediaType);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors, and a cast error from a row that is not an object, end
                            // here and are only printed.
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void searchMovie(String movieNumber, String name, String mediaType) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("htrip://?action=3&media_name=" + name + "&detail_type=1&media_type=" + mediaType + "&media_id=" + movieNumber));
        handleIntent(intent);
    }

    @Override
    public void backHome() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("htrip://?action=1"));
        handleIntent(intent);
    }

    @Override
    public void episodeVideo(@NonNull String name, @NonNull String mediatype, int episodes) {
        // The episode number is not passed on; only the name and category reach the search
        // request.
        search(name, mediatype);
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("htrip://?action=5"));
        handleIntent(intent);
    }

    @Override
    public void searchVideo(@NotNull String name) {
        // The spoken name is not forwarded, so the player's search page opens with no query.
        openSearch();
    }

    @Override
    public void release() {

    }
}
