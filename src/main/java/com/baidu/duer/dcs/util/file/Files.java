/*
 * File helpers that treat asset paths and filesystem paths alike through Path; opening, existence
 * checks, copying and walking all branch on isAsset. Assets are read through the application
 * context from SystemServiceManager, and copy always writes its target to the filesystem.
 */
package com.baidu.duer.dcs.util.file;

import android.content.res.AssetManager;

import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作，支持从assets读取
 */
public class Files {
    private static AssetManager assets() {
        return SystemServiceManager.getAppContext().getAssets();
    }

    public static InputStream newInputStream(Path path) throws IOException {
        return path.isAsset() ? assets().open(path.getPath()) : new FileInputStream(path.getPath());
    }

    public static boolean exists(Path path) {
        if (!path.isAsset()) {
            return new File(path.getPath()).exists();
        }
        // Assets have no exists call, so the asset is opened and closed again; an IOException
        // means it is absent.
        try (InputStream in = assets().open(path.getPath())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void copy(Path from, Path to, CopyOption... options) throws IOException {
        File target = new File(to.getPath());
        boolean replace = false;
        for (CopyOption option : options) {
            // Any REPLACE_EXISTING among the options allows overwrite; with none given, an
            // existing target throws before anything is written.
            replace |= option == CopyOption.REPLACE_EXISTING;
        }
        if (target.exists() && !replace) {
            throw new IOException("file exists: " + target);
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = newInputStream(from); OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks until read returns -1; both streams close even when a write
            // fails.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * 深度优先遍历目录，对每个文件和目录回调finder
     */
    public static void walk(Path root, FileFinder finder) throws IOException {
        String[] children;
        if (root.isAsset()) {
            children = assets().list(root.getPath());
        } else {
            File dir = new File(root.getPath());
            children = dir.isDirectory() ? dir.list() : null;
        }
        // An entry with no listed children, whether a file or an empty directory, goes to findFile
        // if it exists and is skipped otherwise.
        if (children == null || children.length == 0) {
            if (exists(root)) {
                finder.findFile(root);
            }
            return;
        }
        // Directories are reported before their children, so the walk is pre-order.
        finder.findDirectory(root);
        for (String child : children) {
            walk(root.resolve(child), finder);
        }
    }
}
