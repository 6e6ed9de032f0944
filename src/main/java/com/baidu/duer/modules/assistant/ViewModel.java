/*
 * Base observable for assistant view models that holds a payload of type T, a Context and,
 * optionally, the AssistantWindow it came from. setModel replaces the payload and tells bound
 * layouts that every property changed.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.baidu.duer.dcs.util.message.Payload;

public class ViewModel<T extends Payload> extends BaseObservable {
    public @NonNull
    final ObservableBoolean shownFlag = new ObservableBoolean(true);
    public T model;
    AssistantWindow mWindow;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setModel(@NonNull T model) {
        this.model = model;
        // notifyChange marks all bindable properties as changed, so bindings re-read every getter.
        notifyChange();
    }

    public ViewModel(@NonNull Context context) {
        mContext = context;
    }

    /**
     * The context comes from the window; with the other constructor mWindow stays null.
     */
    public ViewModel(@NonNull AssistantWindow window) {
        mWindow = window;
        mContext = mWindow.getWindowContext();
    }
}
