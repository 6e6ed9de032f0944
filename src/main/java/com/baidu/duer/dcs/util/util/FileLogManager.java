/*
 * Buffers log text on a shared handler thread and appends it to size-limited log files in one
 * directory. writeLog posts each message to mLogHandler, which adds it to mLogCache and, once the
 * cache holds more than mFlushCount entries, calls writeToFile to append the whole batch and empty
 * the cache. init must set the directory, file cap and size limit first; without a path no file is
 * chosen and nothing is written. release sets a flag that stops later writes and drops queued
 * messages.
 */
package com.baidu.duer.dcs.util.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.async.ThreadPoolManager;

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

/**
 * 文件日志操作类
 */
public class FileLogManager {
    private static final int WHAT_MSG_LOG = 1;
    private File mCurrentLogFile;
    private String mLogPath;
    private int mFileNum;
    private long mFileSize;
    private int mFlushCount = 0;
    private List<String> mLogCache = new ArrayList<>();
    private HandlerThread handlerThread = ThreadPoolManager.getInstance().getCommonHandlerThread();
    /**
     * Volatile so the handler thread sees a release made from another thread.
     */
    private volatile boolean isRelease;

    private Handler mLogHandler = new Handler(handlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_MSG_LOG) {
                synchronized (mLogCache) {
                    mLogCache.add((String) msg.obj);
                    // With the default flush count 0 every message is written at once; with 3 the
                    // batch is written when the fourth message arrives.
                    if (mLogCache.size() > mFlushCount) {
                        writeToFile(mLogCache);
                    }
                }
            }
        }
    };

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily
     * and once.
     */
    private static class SingletonHolder {
        private static FileLogManager instance = new FileLogManager();
    }

    public static FileLogManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * fileSize is compared with File.length(), so it is in bytes.
     */
    public void init(String logPath, int fileNum, long fileSize) {
        this.mLogPath = logPath;
        this.mFileNum = fileNum;
        this.mFileSize = fileSize;
    }

    public void release() {
        isRelease = true;
        if (mLogHandler != null) {
            mLogHandler.removeCallbacksAndMessages(null);
        }
        mLogCache.clear();
    }

    public void setFlushCount(int mFlushCount) {
        this.mFlushCount = mFlushCount;
    }

    public void writeLog(String message) {
        if (isRelease) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = WHAT_MSG_LOG;
        msg.obj = message;
        // Only the handler thread touches the cache and files, keeping disk I/O off the caller's
        // thread.
        mLogHandler.sendMessage(msg);
    }

    private File getLogFile() {
        if (TextUtils.isEmpty(mLogPath)) {
            return null;
        }

        File baseDir = new File(mLogPath);
        // listFiles returns null when the path is not a readable directory; the code then falls
        // through to createLogFile.
        File[] files = baseDir.listFiles();
        if (files != null && files.length > 0) {
            List<File> sortFiles = sortLogFiles(files);
            // 文件数大于最大文件数，则删除最旧的文件
            if (sortFiles.size() > mFileNum) {
                // After the ascending sort the oldest file is at index 0.
                File unusedFile = sortFiles.get(0);
                unusedFile.delete();
            }
            if (sortFiles.size() <= 0) {
                return createLogFile();
            }
            // 最新的文件已经超出最大文件大小，则生成新的文件，如果文件数已达到最大文件数，则删除最旧的文件
            File currentLogFile = sortFiles.get(sortFiles.size() - 1);
            if (currentLogFile.length() < mFileSize) {
                return currentLogFile;
            } else {
                // The newest file is full. When the count equals mFileNum the oldest file is
                // deleted before a fresh one is made.
                if (sortFiles.size() == mFileNum) {
                    sortFiles.get(0).delete();
                }
            }
        }
        return createLogFile();
    }

    private List<File> sortLogFiles(File[] files) {
        List<File> result = Arrays.asList(files);
        try {
            // Orders files by last-modified time, oldest first; sorting the Arrays.asList view
            // also reorders the files array itself.
            Collections.sort(result, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    if (file1.lastModified() < file2.lastModified()) {
                        return -1;
                    }
                    return 1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private File createLogFile() {
        // Names have one-second resolution, so two files made within the same second share a name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String currentDate = simpleDateFormat.format(new Date());
        // 创建新文件
        File file = new File(mLogPath, currentDate + ".log");
        // On such a name clash the existing file is deleted, losing its contents, before a new
        // empty one is made.
        if (file.exists()) {
            file.delete();
        }
        try {
            if (file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning null makes writeToFile skip the batch.
        return null;
    }

    private void writeToFile(List<String> lists) {
        if (isRelease) {
            return;
        }
        // The cached file is reused until it reaches the size limit; only then is the directory
        // rescanned.
        if (mCurrentLogFile == null || mCurrentLogFile.length() >= mFileSize) {
            mCurrentLogFile = getLogFile();
        }
        if (mCurrentLogFile == null) {
            return;
        }

        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(mCurrentLogFile, true);
            // Lines are written as given with no separator added, so callers must include their
            // own line breaks.
            for (String line : lists) {
                if (isRelease) {
                    break;
                }
                fileWriter.write(line);
            }
            // Clearing here empties the shared cache while the handler still holds its lock.
            lists.clear();
            fileWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when a write throws.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
