/*
 * Callbacks Files.walk invokes for each directory and each leaf entry it visits.
 */
package com.baidu.duer.dcs.util.file;

import java.io.IOException;

/**
 * Files.walk遍历时的回调
 */
public interface FileFinder {
    void findFile(Path path) throws IOException;

    void findDirectory(Path path) throws IOException;
}
