/*
 * Value type for a filesystem or asset path; joining and prefix stripping work on plain strings
 * and never touch the filesystem.
 */
package com.baidu.duer.dcs.util.file;

import java.net.URI;

/**
 * 文件路径：普通文件路径，或 assets:///dir/file 形式的应用assets路径
 */
public class Path {
    private final boolean isAsset;
    /**
     * 文件的绝对路径；assets中为不以/开头的相对路径
     */
    private final String path;

    private Path(boolean isAsset, String path) {
        this.isAsset = isAsset;
        this.path = path;
    }

    public static Path create(String path) {
        return new Path(false, path);
    }

    public static Path create(URI uri) {
        if ("assets".equals(uri.getScheme())) {
            String p = uri.getPath() == null ? "" : uri.getPath();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            return new Path(true, p);
        }
        return new Path(false, uri.getPath());
    }

    public boolean isAsset() {
        return isAsset;
    }

    public String getPath() {
        return path;
    }

    public Path resolve(String child) {
        // Joining onto an empty path returns the child alone, so the asset root never gains a
        // leading slash.
        if (path.isEmpty()) {
            return new Path(isAsset, child);
        }
        return new Path(isAsset, path.endsWith("/") ? path + child : path + "/" + child);
    }

    /**
     * other相对于本路径的部分
     */
    public String relativize(Path other) {
        String p = other.path;
        // Plain string prefix test: root "a/b" and other "a/b/c.txt" give "c.txt"; if other lacks
        // the prefix it comes back whole, minus leading slashes.
        if (p.startsWith(path)) {
            p = p.substring(path.length());
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    @Override
    public String toString() {
        return isAsset ? "assets:///" + path : path;
    }
}
