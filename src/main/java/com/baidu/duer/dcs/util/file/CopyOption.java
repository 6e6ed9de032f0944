/*
 * The only option Files.copy checks, used to allow overwriting an existing target.
 */
package com.baidu.duer.dcs.util.file;

/**
 * Files.copy的选项
 */
public enum CopyOption {
    REPLACE_EXISTING
}
