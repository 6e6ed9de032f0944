package com.baidu.atomlibrary.boost.runtime;

import android.os.Looper;

import com.baidu.atomlibrary.boost.AtomJavaWrapperRegistry;
import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.preload.PreloadPoolManager;
import com.baidu.atomlibrary.boost.util.AtomChoreographer;
import com.baidu.atomlibrary.boost.util.ChoreographerCompat;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the command batches JS sends. A batch is a JSON array of commands; a command is
 * [objectId, method, args...]: objectId 0 is the VM itself, other ids are bound objects (wrappers);
 * method is a name or a dispatch id; an argument {"$callback": n} becomes an Executor.Callback
 * that answers JS callback n. A command that fails is reported through onError and the batch goes on.
 */
public abstract class VM {
    public static final int ID_VM = 0;
    private static final String CALLBACK_KEY = "$callback";

    protected boolean mCommandExecByFrame = false;
    protected AtomJavaWrapperRegistry mMethodInvoker;
    protected PreloadPoolManager mPreloadPoolManager;

    private final HashMap<Integer, Object> mObjects = new HashMap<>();
    /** Where bind puts objects while execCommand runs with a caller's map. */
    private HashMap<Integer, Object> mLocalObjects;
    private final ConcurrentLinkedQueue<String> mMessageQueue = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<String> mPreExecQueue = new ConcurrentLinkedQueue<>();
    private final List<BatchCommandsExecFinishCallBack> mBatchFinishCallBacks = new ArrayList<>();
    private boolean mDestroyed = false;

    private volatile boolean mFramePending = false;

    /** Drains the queued batches on the next frame; enqueueMessage asks for a frame when needed. */
    protected ChoreographerCompat.FrameCallback mCommandFrameCallback = new ChoreographerCompat.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            mFramePending = false;
            if (mDestroyed) return;
            flushPreExecCommands();
            boolean ran = false;
            String batch;
            while ((batch = mMessageQueue.poll()) != null) {
                execMessage(batch);
                ran = true;
            }
            if (ran) runBatchCommandsExecFinishCallBack();
        }
    };

    public abstract void onTimerCall(int id);

    public abstract void onCallback(int id, Object data);

    public abstract void onError(String description, Throwable error);

    public abstract void onEvent(int id, String type, Object data);

    public AtomJavaWrapperRegistry getMethodInvoker() {
        return mMethodInvoker;
    }

    public PreloadPoolManager getPreLoadManager() {
        return mPreloadPoolManager;
    }

    public void bind(int id, Wrapper wrapper) {
        wrapper.onBind(this, id);
        (mLocalObjects != null ? mLocalObjects : mObjects).put(id, wrapper);
    }

    public Object getRawObject(int id) {
        if (id == ID_VM) return this;
        if (mLocalObjects != null && mLocalObjects.containsKey(id)) return mLocalObjects.get(id);
        return mObjects.get(id);
    }

    public void removeObject(int id) {
        if (mLocalObjects != null) mLocalObjects.remove(id);
        mObjects.remove(id);
    }

    /** Destroys the wrapper bound to id, if any. */
    public void destroy(int id) {
        Object obj = getRawObject(id);
        if (obj instanceof Wrapper) {
            ((Wrapper) obj).destroy();
        } else {
            removeObject(id);
        }
    }

    public void destroyAll() {
        for (Object obj : new ArrayList<>(mObjects.values())) {
            if (obj instanceof Wrapper) {
                ((Wrapper) obj).destroy();
            }
        }
        mObjects.clear();
    }

    public void onDestroy() {
        mDestroyed = true;
        mMessageQueue.clear();
        mPreExecQueue.clear();
        mBatchFinishCallBacks.clear();
        destroyAll();
    }

    protected void enqueueMessage(String commands) {
        mMessageQueue.offer(commands);
        requestFrame();
    }

    private void requestFrame() {
        if (!mFramePending && !mDestroyed) {
            mFramePending = true;
            AtomChoreographer.getInstance().postFrameCallback(AtomChoreographer.CallbackType.DISPATCH_UI, mCommandFrameCallback);
        }
    }

    protected void enqueuePreExecMessage(String commands) {
        mPreExecQueue.offer(commands);
        requestFrame();
    }

    protected void flushPreExecCommands() {
        String batch;
        while ((batch = mPreExecQueue.poll()) != null) {
            execMessage(batch);
        }
    }

    /** Runs one batch (JSON text) on the calling thread, which should be the main thread. */
    protected void execMessage(String commands) {
        if (mDestroyed || commands == null) return;
        ATOMArray batch;
        try {
            batch = AtomJSON.parseATOMArray(commands);
        } catch (Exception e) {
            onError("bad command batch: " + commands, e);
            return;
        }
        for (int i = 0; i < batch.size(); i++) {
            ATOMArray command = batch.getATOMArray(i);
            try {
                execCommand(command, null);
            } catch (Exception e) {
                onError("command " + command + " failed: " + e, e);
            }
        }
    }

    /**
     * Runs one command. With objectMap, objects created by the command go into that map and ids are
     * looked up there first. Throws IllegalArgumentException for a malformed command or an unknown
     * object id; exceptions of the target method pass on.
     */
    public Object execCommand(ATOMArray command, HashMap<Integer, Object> objectMap) throws Exception {
        if (command == null || command.size() < 2 || !(command.get(0) instanceof Number)) {
            throw new IllegalArgumentException("malformed command: " + command);
        }
        HashMap<Integer, Object> saved = mLocalObjects;
        mLocalObjects = objectMap;
        try {
            int id = ((Number) command.get(0)).intValue();
            Object target = getRawObject(id);
            if (target == null) {
                throw new IllegalArgumentException("no object with id " + id + " for " + command.get(1));
            }
            Object[] args = new Object[command.size() - 2];
            for (int i = 0; i < args.length; i++) {
                args[i] = toJavaArg(command.get(i + 2));
            }
            return mMethodInvoker.invokeJavaMethod(target, command.get(1), args);
        } finally {
            mLocalObjects = saved;
        }
    }

    /**
     * Runs the commands of batch that call method on object id (in order) and returns the batch
     * without them when remove is set, otherwise the whole batch.
     */
    public ATOMArray execSpecificCommand(ATOMArray batch, int id, String method, HashMap<Integer, Object> objectMap,
                                         boolean remove) {
        if (batch == null) return null;
        ATOMArray rest = new ATOMArray();
        for (int i = 0; i < batch.size(); i++) {
            ATOMArray command = batch.getATOMArray(i);
            boolean match = command != null && command.size() >= 2 && command.get(0) instanceof Number
                    && ((Number) command.get(0)).intValue() == id && isMethod(command.get(1), method);
            if (match) {
                try {
                    execCommand(command, objectMap);
                } catch (Exception e) {
                    onError("command " + command + " failed: " + e, e);
                }
            }
            if (!match || !remove) rest.add(command);
        }
        return rest;
    }

    private boolean isMethod(Object m, String name) {
        if (m instanceof Integer) {
            Integer want = com.baidu.atomlibrary.processor.MethodInvoker.getIdByMethod(name);
            return want != null && want.equals(m);
        }
        return name.equals(m);
    }

    /** Calls method on wrapper with args, as a command would. */
    public Object invokeMethod(Wrapper wrapper, String method, ArrayList<Object> args) throws Exception {
        return mMethodInvoker.invokeJavaMethod(wrapper, method, args.toArray());
    }

    private Object toJavaArg(Object arg) {
        if (arg instanceof ATOMObject) {
            ATOMObject obj = (ATOMObject) arg;
            if (obj.size() == 1 && obj.get(CALLBACK_KEY) instanceof Number) {
                return new Executor.Callback(((Number) obj.get(CALLBACK_KEY)).intValue(), this);
            }
        }
        return arg;
    }

    public void addBatchCommandsExecFinishCallBack(BatchCommandsExecFinishCallBack callBack) {
        if (!mBatchFinishCallBacks.contains(callBack)) {
            mBatchFinishCallBacks.add(callBack);
        }
    }

    /** Runs and clears the callbacks registered during the batch that just finished. */
    public void runBatchCommandsExecFinishCallBack() {
        if (mBatchFinishCallBacks.isEmpty()) return;
        List<BatchCommandsExecFinishCallBack> callBacks = new ArrayList<>(mBatchFinishCallBacks);
        mBatchFinishCallBacks.clear();
        for (BatchCommandsExecFinishCallBack callBack : callBacks) {
            callBack.onBatchCommandsExecFinish();
        }
    }

    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public interface BatchCommandsExecFinishCallBack {
        void onBatchCommandsExecFinish();
    }
}
