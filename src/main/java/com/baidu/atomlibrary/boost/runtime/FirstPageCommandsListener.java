/*
 * Callback handed the command batch text for a first page.
 */
package com.baidu.atomlibrary.boost.runtime;

public interface FirstPageCommandsListener {
    void onFirstPageCommands(String commands);
}
