/*
 * Recognition modes, each paired with the integer code getType returns.
 */
package com.baidu.duer.dcs.util;

/**
 * 识别方式：AUTO（自动断句，值1）、TOUCH（按住说话，值2）
 */
public enum AsrType {
    AUTO(1),
    TOUCH(2);

    private final int type;

    AsrType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
