/*
 * Wraps one AtomVM and forwards construction, lifecycle events, script execution, listeners and
 * configuration to it, so a host handles a single object per rendered page. The VM is created in
 * the constructor and released by onDestroy, which also drops the reference. After that,
 * isFirstScreenRendered and isSSR return false, and sendEventToJS, setDensity and
 * setPageRenderListener do nothing, because those methods check for a null VM first.
 */
package com.baidu.atomlibrary;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.runtime.FirstPageCommandsListener;
import com.baidu.atomlibrary.boost.runtime.PageRenderListener;
import com.baidu.atomlibrary.bridge.SwanRemoteInterface;
import com.baidu.atomlibrary.devtool.IDebugProxy;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkInterface;
import com.baidu.atomlibrary.util.VersionUtil;

public class Atom {
    /**
     * Created once in the constructor and set to null only by onDestroy.
     */
    private AtomVM mAtomVM;

    /**
     * Same as the three-argument constructor with no SwanRemoteInterface.
     */
    public Atom(Context context, IDebugProxy proxy) {
        this(context, proxy, null);
    }

    public Atom(Context context, IDebugProxy proxy, SwanRemoteInterface debugger) {
        // The version is logged each time an Atom is constructed, before its VM exists.
        VersionUtil.printVersionName();
        this.mAtomVM = new AtomVM(context, proxy, debugger);
    }

    /**
     * Static and process-wide: a null implementation is ignored, so a network implementation set
     * earlier stays in place.
     */
    public static void setAtomNetworkImpl(AtomNetworkInterface atomNetworkImpl) {
        if (atomNetworkImpl != null) {
            AtomNetwork.setAtomNetwork(atomNetworkImpl);
        }
    }

    // add atom extra wrapper bundle
    public void addExtraBundle(AtomWrapperBundle bundle) {
        mAtomVM.addExtraBundle(bundle);
    }

    public void bindContext(Context context, ViewGroup group) {
        this.mAtomVM.bindContext(context, group);
    }

    public void getExtraBundle(AtomWrapperBundle bundle) {
        mAtomVM.addExtraBundle(bundle);
    }

    public boolean isFirstScreenRendered() {
        if (mAtomVM == null) return false;
        return mAtomVM.isFirstScreenRendered();
    }

    public boolean isSSR() {
        if (mAtomVM == null) return false;
        return mAtomVM.isSSR();
    }

    public boolean onAtyBackPress() {
        return this.mAtomVM.onAtyBackPress();
    }

    /**
     * Clearing the field makes a second call a no-op and makes the null-checked methods return
     * their defaults.
     */
    public void onDestroy() {
        if (mAtomVM != null) {
            mAtomVM.onDestroy();
            mAtomVM = null;
        }
    }

    public void onLowMemory() {
        this.mAtomVM.onLowMemory();
    }

    public void onPause() {
        this.mAtomVM.onAtyPause();
    }

    public void onResume() {
        this.mAtomVM.onAtyResume();
    }

    public void run(String js) {
        this.mAtomVM.run(js);
    }

    public void sendEventToJS(int event, String eventId, Object ev) {
        if (this.mAtomVM == null) return;
        this.mAtomVM.onEvent(event, eventId, ev);
    }

    public void setCommandSpinOff(boolean spinOff) {
        mAtomVM.setCommandSpinOff(spinOff);
    }

    public void setDensity(float density) {
        if (this.mAtomVM != null) {
            mAtomVM.setDensity(density);
        }
    }

    public void setFirstPageCommandsListener(FirstPageCommandsListener firstCmdListener) {
        mAtomVM.setFirstPageCommandsListener(firstCmdListener);
    }

    public void setJSArgs(String arg) {
        mAtomVM.setJSArgs(arg);
    }

    public void setOnDuerVmImpl(DuerVmInterface impl) {
        this.mAtomVM.setmDuerImpl(impl);
    }

    public void setOnRegisterSceneListener(IRegisterSceneListener listener) {
        mAtomVM.setOnRegisterScene(listener);
    }

    public void setPageRenderListener(PageRenderListener listener) {
        if (this.mAtomVM != null) {
            this.mAtomVM.setPageRenderListener(listener);
        }
    }

    /**
     * Names and sizes are passed through unchanged; AtomEngine passes its configured arrays here,
     * which are null if setPreLoadWrapperConfig was never called.
     */
    public void startPreLoad(String[] wrapperNames, int[] wrapperInitSizes) {
        mAtomVM.startPreLoad(wrapperNames, wrapperInitSizes);
    }

    /**
     * AtomEngine calls this overload with the script and its server-side-rendered content, or with
     * null content when no load URL is given.
     */
    public void run(String js, String ssrJsContent) {
        this.mAtomVM.run(js, ssrJsContent);
    }

    /**
     * Receives scene updates as ATOMObject values; it is attached through
     * setOnRegisterSceneListener.
     */
    public interface IRegisterSceneListener {
        public void onUpdateScene(ATOMObject obj);
    }
}
