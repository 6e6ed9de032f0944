package com.baidu.atomlibrary.boost.bridge;

/**
 * Receives command batches that the JS side writes on its own (timers, async work), as a JSON
 * array of commands. reservedIsFull asks for the batch to be run at once.
 */
public interface CommandListener {
    void onCommandWrite(String commands, boolean reservedIsFull);
}
