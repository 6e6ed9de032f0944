/*
 * Buffers log strings on a background looper thread and appends them in batches to rotating
 * timestamp-named .log files in one directory. Any thread hands text to writeLog, which posts it
 * as a message. The looper's handler adds the text to an in-memory cache and, once the cache holds
 * more entries than the flush count, writes the whole cache to the current file. The current file
 * is kept until it reaches the size limit; then the newest file under the limit is reused, or a
 * new file is created and the oldest is deleted when the count limit is reached. init must supply
 * a directory, otherwise no file is found and nothing is written.
 */
package com.baidu.duer.dcs.util.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SpeedFileLogManager {
    /**
     * Message code for posted log entries; handleMessage ignores any other code.
     */
    private static final int WHAT_MSG_LOG = 1;

    private HandlerThread handlerThread;
    private Handler mLogHandler;

    /**
     * Volatile because release sets it on the caller's thread while writeToFile reads it on the
     * log thread, even between entries of one batch.
     */
    private volatile boolean isRelease;

    private String mLogPath; // 日志路径
    private int mFileNum; // 日志文件数量
    private long mFileSize; // 单个文件大小
    /**
     * With the default 0, each entry is written at once because a cache of size 1 already exceeds
     * it; with 5, the sixth entry triggers a write of all six.
     */
    private int mFlushCount = 0; // 缓存日志数量，达到一定数量时写入日志

    /**
     * Filled on the log thread; entries stay here when no file can be obtained, so they are
     * written together with later ones.
     */
    private List<String> mLogCache = new ArrayList<>();
    private File mCurrentLogFile; // 当前要写入的日志文件

    public SpeedFileLogManager() {
        // The thread starts in the constructor, so the first getInstance call already starts it.
        handlerThread = new HandlerThread("log-thread");
        handlerThread.start();
        mLogHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == WHAT_MSG_LOG) {
                    String log = (String) msg.obj;
                    mLogCache.add(log);
                    // A strict greater-than, so the cache must hold flushCount + 1 entries before
                    // writing.
                    if (mLogCache.size() > mFlushCount) {
                        writeToFile(mLogCache); // 批量写入
                    }
                }
            }
        };
    }

    /**
     * The holder class is loaded on the first call, which creates the single instance lazily.
     */
    public static SpeedFileLogManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * fileSize is compared in bytes with File.length when choosing or keeping a log file.
     */
    public void init(String filePath, int fileNum, long fileSize) {
        this.mLogPath = filePath;
        this.mFileNum = fileNum;
        this.mFileSize = fileSize;
    }

    public void setFlushCount(int flushCount) {
        this.mFlushCount = flushCount;
    }

    public void writeLog(String content) {
        if (isRelease) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Message.obtain takes a message from Android's pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = WHAT_MSG_LOG;
        msg.obj = content;

        mLogHandler.sendMessage(msg);
    }

    /**
     * One-way: isRelease is never reset and the thread is quit, so this instance logs nothing
     * afterwards.
     */
    public void release() {
        this.isRelease = true;
        if (this.mLogHandler != null) {
            // A null token removes every pending message, so queued entries are dropped, not
            // written.
            this.mLogHandler.removeCallbacksAndMessages(null);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
        this.mLogCache.clear();
    }

    /**
     * 获取当前的日志文件，如果没有则查询最新的未达到阈值的文件， 如果日志文件数量没有超过阈值，则创建一个新文件， 否则删除最旧的一个文件，并创建一个新文件
     */
    private File getLogFile() {
        if (TextUtils.isEmpty(mLogPath)) {
            return null;
        }

        // 查询已有的日志文件
        File log = null;
        File originFile = new File(mLogPath);
        // listFiles returns null if the path is not a readable directory; all entries in it are
        // counted, not only .log files.
        File[] files = originFile.listFiles();
        if (files != null && files.length > 0) {
            // After sorting, index 0 is the oldest file and the last index the newest.
            List<File> logFiles = sortLogFiles(files);
            if (logFiles.size() > mFileNum) {
                // 删除最早的一个文件
                File file = logFiles.get(0);
                file.delete();
            }

            // 查询最新的一个且未达到阈值的文件
            if (logFiles.size() > 0) {
                File file = logFiles.get(logFiles.size() - 1);

                // The newest file keeps receiving entries while it is below mFileSize bytes.
                if (file.length() < mFileSize) {
                    // 文件没达到阈值
                    log = file;
                } else {
                    // 文件达到阈值了
                    if (logFiles.size() == mFileNum) {
                        //如果达到了设置的最多数量，则删除一个
                        logFiles.get(0).delete();
                    }
                    //如果没到达设置的最多数量，则直接创建一个新文件
                }
            }
        }

        // Reached when the directory is empty or the newest file is full; createLogFile may also
        // return null.
        if (log == null) {
            // 创建日志文件
            log = createLogFile();
        }

        return log;
    }

    /**
     * 将日志文件按照修改日期升序排序
     */
    private List<File> sortLogFiles(File[] files) {
        // Arrays.asList wraps the array, so the sort reorders that array in place.
        List<File> collection = Arrays.asList(files);
        try {
            Collections.sort(collection, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    if (o1.lastModified() < o2.lastModified()) {
                        return -1;
                    }
                    return 1;
                }
            });
        } catch (Exception e) {
            // 有可能抛出比较器错误
            e.printStackTrace();
        }


        return collection;
    }

    /**
     * 创建一个日志文件
     *
     * @return 生成有效的文件，否则返回null
     */
    private File createLogFile() {
        // The name has one-second resolution, so a second file in the same second replaces the
        // first.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String time = dataFormat.format(new Date());
        File file = new File(mLogPath, time + ".log");
        if (file.exists()) {
            file.delete();
        }
        try {
            // 有可能抛出IO错误
            boolean result = file.createNewFile();
            // 有可能文件创建失败，比如名称非法、磁盘满等情况
            if (result) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 写入日志到文件
     */
    private void writeToFile(List<String> contentList) {
        if (isRelease) {
            return;
        }

        // The size check happens before writing, so a batch may take the file past mFileSize; the
        // next batch then moves on.
        if (mCurrentLogFile == null || mCurrentLogFile.length() >= mFileSize) {
            mCurrentLogFile = getLogFile();
        }

        if (mCurrentLogFile == null) {
            return;
        }

        FileWriter writer = null;
        try {
            // Opened in append mode so earlier entries in the file are kept.
            writer = new FileWriter(mCurrentLogFile, true);
            for (String content : contentList) {
                if (isRelease) {
                    break;
                }

                writer.write(content);
            }
            // If a write throws, this line is skipped and the entries stay cached for the next
            // attempt.
            contentList.clear();
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private static class SingletonHolder {
        private static SpeedFileLogManager instance = new SpeedFileLogManager();
    }
}
