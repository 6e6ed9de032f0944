/*
 * Copies the app's "statistics2.db" database file to a fixed path on external storage, replacing
 * any existing copy, and logs the target path once the file is found there.
 */
package com.baidu.duer.dcs.ces;

import android.util.Log;

import com.baidu.duer.dcs.util.file.CopyOption;
import com.baidu.duer.dcs.util.file.Files;
import com.baidu.duer.dcs.util.file.Path;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.io.IOException;

public class TestCES {
    private static final String TAG = "TestCES";

    public static void copy(){
        Path source = Path.create(SystemServiceManager.getAppContext().getDatabasePath("statistics2.db").getPath());
        Path targetPath = Path.create("/mnt/sdcard/statistics2.db");
        // An IOException from the copy is printed and swallowed, so the caller gets no sign that
        // the copy failed.
        try {
            Files.copy(source,targetPath, CopyOption.REPLACE_EXISTING);
            if(Files.exists(targetPath)){
                Log.d(TAG,"copy to target:" + targetPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
