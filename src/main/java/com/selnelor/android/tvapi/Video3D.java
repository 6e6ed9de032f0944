/*
 * Abstract 3D video contract: int pairs for mode, view and depth, a boolean left/right swap, an
 * enable query, and a 3D-to-2D switch that is set by int but read back as a boolean.
 */
package com.selnelor.android.tvapi;

public abstract class Video3D {
    public Video3D() {}

    public abstract int set3dMode(int mode);
    public abstract int get3dMode();

    public abstract boolean is3dEnable();

    public abstract int switchLR(boolean lr3d);
    public abstract boolean getSwitchLR();

    public abstract int setView(int view);
    public abstract int getView();

    public abstract int setDepth(int depth);
    public abstract int getDepth();

    public abstract int set3dto2d(int muteMode);
    public abstract boolean get3dto2d();
}
