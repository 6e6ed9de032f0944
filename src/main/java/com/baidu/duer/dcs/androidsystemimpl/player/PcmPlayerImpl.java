package com.baidu.duer.dcs.androidsystemimpl.player;

import android.media.AudioTrack;
import android.util.LruCache;

import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.async.AsyncCaller;
import com.baidu.duer.dcs.util.async.ThreadPoolManager;
import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;

public class PcmPlayerImpl extends AudioStreamPlayer {
    private static final String TAG = "PcmPlayerImpl";
    private FileWriteTask fileWriteTask;
    private Future<?> fileFuture;
    private QueueWriteTask queueWriteTask;
    private Future<?> queueFuture;
    /**
     * LruCache with the default size measure counts entries, so at most 10 URLs stay cached;
     * release evicts them all.
     */
    private LruCache<String, PcmData> pcmCache = new LruCache<>(10);
    private AsyncCaller asyncCaller;

    public PcmPlayerImpl() {
        super(48000, 1);
        asyncCaller = ThreadPoolManager.getInstance().getWakeUpWarningAsyncCaller();
    }

    @Override
    public void play(IMediaPlayer.MediaResource mediaResource) {
        // Playback state is reset and the track prepared before a task is created, because the
        // task constructors call play on that track.
        resetPlayback();
        prepareAudioTrack();
        startPlayback(mediaResource.url);
    }

    @Override
    public void release() {
        if (fileWriteTask != null) {
            fileWriteTask.requestStop();
        }
        if (fileFuture != null) {
            fileFuture.cancel(true);
        }
        if (queueWriteTask != null) {
            queueWriteTask.requestStop();
        }
        if (queueFuture != null) {
            queueFuture.cancel(true);
        }
        super.release();
        pcmCache.evictAll();
    }

    @Override
    public void stop() {
        LogUtil.dc(TAG, "stop-begin:" + currentState);
        // After completion there is nothing to stop, so the track is left untouched.
        if (currentState == IMediaPlayer.PlayState.COMPLETED) {
            return;
        }
        // STOPPED is set before the tasks are told to stop, so a task that checks state between
        // chunks breaks even before it sees its own flag.
        currentState = IMediaPlayer.PlayState.STOPPED;
        if (fileWriteTask != null) {
            fileWriteTask.requestStop();
        }
        if (fileFuture != null) {
            // cancel(true) also interrupts the worker thread if the task is running.
            fileFuture.cancel(true);
        }

        if (queueWriteTask != null) {
            queueWriteTask.requestStop();
        }
        if (queueFuture != null) {
            queueFuture.cancel(true);
        }
        try {
            if (audioTrack != null) {
                // pause followed by flush discards audio already buffered in the track, so sound
                // stops at once instead of draining.
                audioTrack.pause();
                audioTrack.flush();
            }
        } catch (Exception e) {
            LogUtil.wc(TAG, "pause: exception ", e);
        }
        LogUtil.dc(TAG, "stop-finished");
    }

    private void startPlayback(String url) {
        // A play while already PLAYING is ignored, so each PLAYING state starts at most one task.
        if (currentState != IMediaPlayer.PlayState.PLAYING) {
            currentState = IMediaPlayer.PlayState.PLAYING;
            notifyPlaying();
            PcmData data = pcmCache.get(url);
            // Partly read data is never reused: a cache miss or an unfinished entry rereads the
            // source into a new PcmData.
            if (data == null || !data.isReadFinish) {
                data = new PcmData();
                boolean isAsset = false;
                if (url.startsWith("assets://") && url.length() > 9) {
                    isAsset = true;
                    LogUtil.ic(TAG, "read data from assert");
                } else {
                    LogUtil.ic(TAG, "read data from path");
                }
                fileWriteTask = new FileWriteTask(url, data, isAsset);
                fileFuture = asyncCaller.submit(fileWriteTask);
            } else {
                LogUtil.ic(TAG, "use cache data");
                queueWriteTask = new QueueWriteTask(data.deque);
                queueFuture = asyncCaller.submit(queueWriteTask);
            }
        }
    }

    private final class FileWriteTask implements Runnable {
        private volatile boolean stopRequested;
        private boolean isAsset;
        private String filePath;
        private String cacheKey;
        private PcmData pcmData;

        public FileWriteTask(String cacheKey, PcmData pcmData, boolean isAsset) {
            this.isAsset = isAsset;
            this.cacheKey = cacheKey;
            if (isAsset) {
                this.filePath = cacheKey.substring(9);
            } else {
                this.filePath = cacheKey;
            }
            this.pcmData = pcmData;
            long start = System.currentTimeMillis();
            // The constructor runs on the calling thread, so the track is started and the volume
            // reapplied before the task is submitted.
            if (audioTrack != null) {
                if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.play();
                    setVolume(volume);
                }
            }
            LogUtil.ic(TAG, "play:" + (System.currentTimeMillis() - start));
        }

        public void requestStop() {
            stopRequested = true;
        }

        @Override
        public void run() {
            LogUtil.ic(TAG, "WriteFileThread run");
            InputStream fis;
            try {
                if (isAsset) {
                    fis = context.getAssets().open(filePath);
                } else {
                    fis = new FileInputStream(new File(filePath));
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Each read takes up to twice the inherited bufferSize; the last chunk may be shorter.
            int bufSize = bufferSize * 2;
            byte[] buffer = new byte[bufSize];
            int count = 0;
            while (!stopRequested) {
                try {
                    count = fis.read(buffer, 0, bufSize);
                    if (count == -1) {
                        LogUtil.ic(TAG, "read over break");
                        break;
                    } else {
                        if (currentState == IMediaPlayer.PlayState.STOPPED) {
                            LogUtil.ic(TAG, "WriteFileThread-stopWrite break!");
                            break;
                        }

                        // The next read reuses buffer, so the cached chunk is a copy sized to
                        // count bytes.
                        byte[] chunk = new byte[count];
                        System.arraycopy(buffer, 0, chunk, 0, count);
                        writeChunk(buffer, 0, count);
                        pcmData.deque.add(chunk);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            IOUtil.closeQuietly(fis);
            LogUtil.ic(TAG, "WriteFileThread-write done:" + currentState);
            // Only a read that ends while still PLAYING is cached and reported. After a stop the
            // state becomes COMPLETED without caching, so the next play rereads the source.
            if (currentState == IMediaPlayer.PlayState.PLAYING) {
                // 读文件完成，设置state为完成
                currentState = IMediaPlayer.PlayState.COMPLETED;
                // not discard,may replay...
                pcmData.isReadFinish = true;
                pcmCache.put(cacheKey, pcmData);
                LogUtil.ic(TAG, cacheKey + " cache pcm data done");
                notifyCompletion();
            } else {
                currentState = IMediaPlayer.PlayState.COMPLETED;
            }
        }

        /**
         * Writes are skipped once the state is STOPPED or no track exists; the returned count, 0
         * when skipped, is not used by run.
         */
        private int writeChunk(byte[] buffer, int offsetInBytes, int sizeInBytes) {
            int returnVal = 0;
            if (currentState != IMediaPlayer.PlayState.STOPPED && audioTrack != null) {
                returnVal = audioTrack.write(buffer, offsetInBytes, sizeInBytes);
            } else {
                LogUtil.ic(TAG, "Decoder-write throw,mCurrentState is STOPPED!");
            }
            return returnVal;
        }
    }

    private final class QueueWriteTask implements Runnable {
        private volatile boolean stopRequested;
        private LinkedBlockingDeque<byte[]> deque;

        public QueueWriteTask(LinkedBlockingDeque<byte[]> deque) {
            this.deque = deque;
            long start = System.currentTimeMillis();
            if (audioTrack != null) {
                if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.play();
                    setVolume(volume);
                }
            }
            LogUtil.ic(TAG, "play:" + (System.currentTimeMillis() - start));
        }

        public void requestStop() {
            stopRequested = true;
        }

        @Override
        public void run() {
            LogUtil.ic(TAG, "WriteQueueThread run");
            // Iterating rather than taking leaves the cached deque intact for later replays.
            Iterator<byte[]> iterator = deque.iterator();
            while (iterator.hasNext()) {
                byte[] chunk = iterator.next();
                if (stopRequested) {
                    LogUtil.ic(TAG, "WriteQueueThread stopWrite break!");
                    break;
                }

                if (currentState == IMediaPlayer.PlayState.STOPPED) {
                    LogUtil.ic(TAG, "WriteQueueThread stopWrite break!");
                    break;
                }
                writeChunk(chunk, 0, chunk.length);
            }
            LogUtil.ic(TAG, "WriteQueueThread-write done " + currentState);

            // Same completion rule as FileWriteTask, but the cache is not touched.
            if (currentState == IMediaPlayer.PlayState.PLAYING) {
                currentState = IMediaPlayer.PlayState.COMPLETED;
                notifyCompletion();
            } else {
                currentState = IMediaPlayer.PlayState.COMPLETED;
            }
        }

        private int writeChunk(byte[] buffer, int offsetInBytes, int sizeInBytes) {
            int returnVal = 0;
            if (currentState != IMediaPlayer.PlayState.STOPPED && audioTrack != null) {
                returnVal = audioTrack.write(buffer, offsetInBytes, sizeInBytes);
            } else {
                LogUtil.ic(TAG, "Decoder-write throw,mCurrentState is STOPPED!");
            }
            return returnVal;
        }
    }

    private static final class PcmData implements Serializable {
        /**
         * The worker sets it and startPlayback reads it on the caller's thread; only an entry with
         * this set is reused from the cache.
         */
        public volatile boolean isReadFinish;
        public LinkedBlockingDeque<byte[]> deque = new LinkedBlockingDeque<byte[]>();

    }
}
