/*
 * Two levels, LOW at 0 and FORCE at 1, exposed through getLevel.
 */
package com.baidu.duer.common.schema;

/**
 * BaiCmd 的优先级, level 越大越优先
 */
public enum Priority {
    LOW(0),
    FORCE(1);

    private final int level;

    Priority(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
