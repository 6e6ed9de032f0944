/*
 * Decodes a Base64 audio payload into a timestamp-named .mp3 file under the app cache's audio
 * folder and reports the file's absolute path through WriteFileCallback. writeFile does the
 * decoding and writing on TaskScheduler.EXECUTOR, then posts the result to TaskScheduler's
 * handler. After the callback runs, clearCache sweeps the same folder on the executor and deletes
 * files older than ONE_HOUR.
 */
package com.baidu.duer.swan.utils;

import android.content.Context;
import android.util.Base64;

import com.baidu.duer.common.scheduler.TaskScheduler;
import com.baidu.duer.common.util.Logs;

import java.io.File;
import java.io.FileOutputStream;

public class AudioFileManager {

    static final String FILE_TYPE = ".mp3";
    static final String AUDIO_FOLDER = "audio";

    /**
     * 1000 * 60 * 60 = 3,600,000 milliseconds, which fits in int arithmetic before widening to
     * long.
     */
    static final long ONE_HOUR = 1000 * 60 * 60;

    private static void clearCache(final Context context) {

        String path = context.getCacheDir().getPath();
        final File folder = new File(path, AUDIO_FOLDER);
        if (!folder.exists()) {
            return;
        }

        TaskScheduler.EXECUTOR.execute(() -> {
            File[] files = folder.listFiles();
            // listFiles returns null if the path is not a directory or an I/O error occurs, and
            // the sweep is skipped in that case.
            if (files == null) {
                return;
            }
            for (File file : files) {
                long lastModModified = file.lastModified();
                long time = System.currentTimeMillis() - lastModModified;
                // Age is measured from last modification. A file written two hours earlier has age
                // 7,200,000 > 3,600,000 and is deleted, while the file just written has age near
                // zero and survives.
                if (time > ONE_HOUR) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface WriteFileCallback {
        void onDone(String fileName);
    }


    public static void writeFile(final Context context, final String data,
                                 final WriteFileCallback callback) {

        TaskScheduler.EXECUTOR.execute(() -> {
            String path = context.getCacheDir().getPath();
            final File folder = new File(path, AUDIO_FOLDER);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // The name is the current epoch milliseconds plus .mp3, for example 12345.mp3.
            String fileName = System.currentTimeMillis() + FILE_TYPE;
            String result = null;
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, and the catch
                // below then leaves result null.
                byte[] fileBytes = Base64.decode(data, Base64.DEFAULT);
                File audioFile = new File(folder, fileName);
                FileOutputStream fw = new FileOutputStream(audioFile, false);
                fw.write(fileBytes);
                fw.close();
                result = audioFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            final String filePath = result;
            // The callback is invoked only when the write produced a path; after any decoding or
            // writing failure the caller is never called back.
            TaskScheduler.getHandler().post(() -> {
                if (filePath != null) {
                    try {
                        Logs.d("AudioFileManager", "accept: fileName=" + filePath);
                        callback.onDone(filePath);
                        // Cleanup runs after each successful delivery, so old files are pruned as
                        // new ones arrive.
                        clearCache(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }


}
