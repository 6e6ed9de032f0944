/*
 * Fans recognition events out to three kinds of receivers: a list of weakly held
 * RecognitionService.Callback objects, one strongly held separate callback and one
 * RecognitionListener. Lifecycle events (ready, beginning, rms, buffer, end) go to all three in
 * that order. String and Directive results go to the weak list and the listener. The separate
 * callback gets error codes, plus a one-item hint list through separateResults and
 * separatePartialResults. Each broadcast walks the weak list from the end so cleared entries can
 * be pruned in place, and no method locks the list.
 */
package com.baidu.duer.services.tvservice;

import android.os.Bundle;
import android.os.RemoteException;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.baidu.duer.dcs.util.message.Directive;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 对外提供语音服务回调
 *
 */

public final class RecognitionCallback {

    /**
     * Weak references let a registered callback be collected without removeCallback; dead entries
     * are removed lazily by the next broadcast that walks the list.
     */
    private final List<WeakReference<RecognitionService.Callback>> mCallbacks = new ArrayList<>();

    /**
     * Held strongly until setSeparateCallback(null) or release() replaces it.
     */
    private RecognitionService.Callback mSeparateCallback = null;

    /**
     * Notified after the callbacks for lifecycle and result events; release() leaves it set.
     */
    private RecognitionListener mRecognitionListener = null;

    /**
     * Compares by identity against live referents, so adding the same object twice keeps a single
     * entry.
     */
    public void addCallback(@NonNull final RecognitionService.Callback callback) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item != null && item.get() == callback) {
                // 已经存在
                return;
            }
        }
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void beginningOfSpeech() {

        // Walking backwards means remove(i) only shifts entries already visited, so no live
        // callback is skipped. A RemoteException from one callback is swallowed so the rest are
        // still notified.
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().beginningOfSpeech();
                } catch (RemoteException e) {
                }
            }
        }
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.beginningOfSpeech();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onBeginningOfSpeech();
        }
    }

    public void bufferReceived(final byte[] buffer) {

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().bufferReceived(buffer);
                } catch (RemoteException e) {
                }
            }
        }
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.bufferReceived(buffer);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onBufferReceived(buffer);
        }
    }

    public void endOfSpeech() {

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().endOfSpeech();
                } catch (RemoteException e) {
                }
            }
        }
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.endOfSpeech();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onEndOfSpeech();
        }
    }

    /**
     * Errors reach only the separate callback; the weak list and listener learn of errors only as
     * JSON passed to results().
     */
    public void error(final int error) {
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.error(error);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefers the directive's JSON object text and falls back to its toString; a null directive
     * sends nothing to anyone.
     */
    public void partialResults(final Directive directive) {
        if (directive == null) {
            return;
        }
        String temp = null;
        if (directive.jsonObjectDirective != null) {
            temp = directive.jsonObjectDirective.toString();
        } else {
            temp = directive.toString();
        }
        partialResults(temp);
    }

    public void readyForSpeech() {

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    // Every receiver gets a null params Bundle for readyForSpeech.
                    item.get().readyForSpeech(null);
                } catch (RemoteException e) {
                }
            }
        }
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.readyForSpeech(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onReadyForSpeech(null);
        }
    }

    /**
     * Each reference is cleared and removed, leaving the list empty; the RecognitionListener is
     * untouched.
     */
    public void release() {
        setSeparateCallback(null);
        final Iterator<WeakReference<RecognitionService.Callback>> iterator = mCallbacks.iterator();
        while (iterator.hasNext()) {
            final WeakReference<RecognitionService.Callback> callback = iterator.next();
            if (callback != null) {
                callback.clear();
            }
            iterator.remove();
        }
    }

    /**
     * Removes null slots and every entry pointing at this callback. Entries whose referent was
     * already collected do not match, so the next broadcast prunes them.
     */
    public void removeCallback(final @NonNull RecognitionService.Callback callback) {

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == callback) {
                // 清除已经回收或者指定的callback的内存
                mCallbacks.remove(item);
            }
        }
    }

    public void results(final Directive directive) {
        if (directive == null) {
            return;
        }
        String temp = null;
        if (directive.jsonObjectDirective != null) {
            temp = directive.jsonObjectDirective.toString();
        } else {
            temp = directive.toString();
        }
        results(temp);
    }

    @WorkerThread
    public void rmsChanged(final float rmsdB) {

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().rmsChanged(rmsdB);
                } catch (RemoteException e) {
                }
            }
        }
        if (mSeparateCallback != null) {
            try {
                mSeparateCallback.rmsChanged(rmsdB);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onRmsChanged(rmsdB);
        }
    }

    /**
     * 如果没有设置专门的识别回调，原始json也会回调
     */
    public void separatePartialResults(Directive directive, final String hint) {

        // Without a separate callback the hint is ignored, and the raw directive text goes to the
        // weak list and listener. With one set, only it receives the hint and the others get
        // nothing for this event.
        if (mSeparateCallback == null) {
            partialResults(directive);
            return;
        }

        ArrayList<String> data = new ArrayList<String>();
        data.add(hint);
        Bundle bundle = new Bundle();
        // The hint is stored as a one-element string list under RESULTS_RECOGNITION, whereas the
        // plain result methods store a single string under the same key.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, data);
        try {
            mSeparateCallback.partialResults(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果没有设置专门的识别回调，原始json也会回调
     */
    public void separateResults(final Directive directive, final String hint) {

        // Same split as separatePartialResults but for final results: the fallback is
        // results(directive), otherwise only the separate callback is called.
        if (mSeparateCallback == null) {
            results(directive);
            return;
        }

        ArrayList<String> data = new ArrayList<String>();
        data.add(hint);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, data);

        try {
            mSeparateCallback.results(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setRecognitionListener(RecognitionListener recognitionListener) {
        this.mRecognitionListener = recognitionListener;
    }

    /**
     * True from a non-null setSeparateCallback until release() or a null set.
     */
    public boolean hasSeparateCallback() {
        return mSeparateCallback != null;
    }

    public void setSeparateCallback(final RecognitionService.Callback callback) {
        this.mSeparateCallback = callback;
    }

    /**
     * One Bundle instance is shared by all receivers, and the text is stored with putString; the
     * separate callback is not notified here.
     */
    public void partialResults(@NonNull final String partialResults) {

        final Bundle bundle = new Bundle();
        bundle.putString(SpeechRecognizer.RESULTS_RECOGNITION, partialResults);

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().partialResults(bundle);
                } catch (RemoteException e) {
                }
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onPartialResults(bundle);
        }
    }

    /**
     * Same fan-out as partialResults(String) but for final results; DuerErrorListener also sends
     * its formatted error JSON through here.
     */
    public void results(final String result) {

        final Bundle bundle = new Bundle();
        bundle.putString(SpeechRecognizer.RESULTS_RECOGNITION, result);

        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            final WeakReference<RecognitionService.Callback> item = mCallbacks.get(i);
            if (item == null || item.get() == null) {
                // 已被回收
                mCallbacks.remove(i);
            } else {
                try {
                    item.get().results(bundle);
                } catch (RemoteException e) {
                }
            }
        }
        if (mRecognitionListener != null) {
            mRecognitionListener.onResults(bundle);
        }
    }

}
