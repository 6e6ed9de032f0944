/*
 * Base class that ties a wrapped platform object to a runtime VM and an object id. onBind records
 * the VM and id, and triggerEvent forwards events through the VM tagged with that id, doing
 * nothing while no VM is bound. destroy calls the onDestroy hook, removes the id from the VM, then
 * clears the id, VM and object. wrap stores the object that unwrap returns.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;

import com.baidu.atomlibrary.boost.WrapperProvider;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.processor.MethodInject;

import java.util.HashMap;
import java.util.Map;

public class Wrapper {
    /**
     * 按 Context 构建包装对象；WrapperHolder 经 WrapperProvider.createWrapper 调到 build
     */
    public abstract static class Builder<T> implements WrapperProvider<T> {
        public abstract T build(Context context);

        @Override
        public T createWrapper(Context context) {
            return build(context);
        }
    }

    private String name;
    private int mId;
    private VM mVm;
    protected Object mObj;

    @MethodInject("destroy")
    public final void destroy() {
        onDestroy();
        if (getRuntime() != null) {
            getRuntime().removeObject(getId());
        }
        mId = 0;
        mVm = null;
        mObj = null;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null before binding. The unchecked cast can fail where the result is used.
     */
    public <T> T getObject(int id) {
        if (mVm == null) {
            return null;
        }
        return (T) mVm.getRawObject(id);
    }

    public VM getRuntime() {
        return mVm;
    }

    public boolean isNull() {
        return mObj == null;
    }

    public void onBind(VM vm, int id) {
        mId = id;
        mVm = vm;
    }

    public void onDestroy() {

    }

    public void setName(String newName) {
        this.name = newName;
    }

    protected void triggerEvent(String name) {
        triggerEvent(name, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T unwrap() {
        return (T) mObj;
    }

    @SuppressWarnings("unchecked")
    protected <T> T wrap(Object object) {
        mObj = object;
        return (T) mObj;
    }

    protected void triggerEvent(String eventName, Object data) {
        if (mVm == null) {
            return;
        }
        mVm.onEvent(mId, eventName, data);
    }

    /**
     * Throws IllegalArgumentException when the id does not resolve to a Wrapper, including when
     * the lookup returns null.
     */
    protected <T> T unwrap(int id) {
        Object obj = getObject(id);
        if (!(obj instanceof Wrapper)) {
            throw new IllegalArgumentException("Object[" + id + "]: " + obj + " is not a Wrapper");
        }
        return ((Wrapper) obj).unwrap();
    }

    /**
     * Extra arguments must come in key/value pairs, or a RuntimeException is thrown. Keys go
     * through toString, and a repeated key keeps its last value; for example, ("error", "url", u,
     * "errorCode", 404) sends {url: u, errorCode: 404}.
     */
    protected void triggerEvent(String eventName, String k, Object v, Object... extra) {
        if (mVm == null) {
            return;
        }
        if (extra.length % 2 != 0) {
            throw new RuntimeException("triggerEvent param err");
        }
        Map<String, Object> eventData = new HashMap<>(1);
        eventData.put(k, v);
        for (int i = 0; i < extra.length; i += 2) {
            eventData.put(extra[i].toString(), extra[i + 1]);
        }
        triggerEvent(eventName, eventData);
    }
}
