// Stand-in for the crash-upload SDK (crabsdk lite): the record files, under files/crablite/<sdk>/
// (Java records) and files/crablite/native/ (dumps with their ".crab" and ".logcat" files).
package com.baidu.crabsdk.lite.sender;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class d {

    private static File[] list(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static File nativeDir(Context context) {
        return new File(context.getFilesDir(), "crablite/native");
    }

    static List<String> g(String sdkName, Context context) {
        List<String> paths = new ArrayList<>();
        for (File file : list(new File(context.getFilesDir(), "crablite/" + sdkName))) {
            if (file.getName().startsWith("lite_")) paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Native dumps as "path@lastModifiedTime". */
    static List<String> c(Context context) {
        List<String> entries = new ArrayList<>();
        for (File file : list(nativeDir(context))) {
            if (file.getName().endsWith(".dmp")) entries.add(file.getAbsolutePath() + "@" + file.lastModified());
        }
        return entries;
    }

    static List<String> a(Context context, String suffix) {
        List<String> paths = new ArrayList<>();
        for (File file : list(nativeDir(context))) {
            if (file.getName().endsWith(suffix)) paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    static byte[] E(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return null;
        }
    }

    static void deleteFile(String path) {
        new File(path).delete();
    }

    /** Writes a Java record (prefix "lite_crash_" or "lite_catched_") for the throwable. */
    public static void a(String sdkName, Context context, String prefix, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crablite/" + sdkName);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, prefix + System.currentTimeMillis()))) {
            JSONObject record = b.a(sdkName, context, "", System.currentTimeMillis());
            record.remove("dump");
            record.put("errorType", throwable.getClass().getName());
            record.put("errorLine", String.valueOf(throwable.getMessage()));
            record.put("errorTrace", Log.getStackTraceString(throwable));
            record.put("curPage", com.baidu.crabsdk.lite.a.a_2.c());
            out.write(record.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            com.baidu.crabsdk.lite.b.a_2.e(sdkName, "write record failed", e);
        }
    }
}
