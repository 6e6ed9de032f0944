package com.baidu.atomlibrary.boost.bridge;

import android.content.Context;

import com.baidu.atomlibrary.util.FileUtils;
import com.baidu.atomlibrary.util.InputStreamUtil;
import com.baidu.atomlibrary.util.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JS bundle (the framework or its loader) from assets or a file and hands its text on.
 * A bundle that cannot be read is logged and nothing is handed on.
 */
public abstract class JSBundleLoader {

    public static JSBundleLoader createAssetsJSBundleLoader(final Context context, final String assetName) {
        return new JSBundleLoader() {
            @Override
            String read() {
                return FileUtils.loadAsset(assetName, context);
            }
        };
    }

    public static JSBundleLoader createFileJSBundleLoader(Context context, final String path) {
        return new JSBundleLoader() {
            @Override
            String read() {
                try (InputStream in = new FileInputStream(path)) {
                    return InputStreamUtil.inputStream2String(in);
                } catch (IOException e) {
                    LogUtils.e("JSBundleLoader", "read " + path + ": " + e.getMessage());
                    return null;
                }
            }
        };
    }

    abstract String read();

    public void loadScript(FrameWorkJsExecutor executor) {
        String content = read();
        if (content != null) {
            executor.executeFrameWorkJs(content);
        }
    }

    public interface FrameWorkJsExecutor {
        void executeFrameWorkJs(String content);
    }
}
