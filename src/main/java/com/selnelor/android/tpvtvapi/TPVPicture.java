/*
 * Declares an abstract picture-control contract for subclasses to implement. Each setting is an
 * int read through a get method and written through a set method that returns an int result, and
 * no state or call order is fixed here.
 */
package com.selnelor.android.tpvtvapi;

public abstract class TPVPicture {
    public TPVPicture() {}

    /**
     * muteVideo and setBLOnly take an int flag rather than a boolean, and neither has a matching
     * getter.
     */
    public abstract int muteVideo(int enable);   ///<  1:mute the video
    public abstract int setBLOnly(int enable);   ///<  1:open the B/L;

    public abstract int getGamma();
    public abstract int setGamma(int value);

    public abstract int getScreenEdges();
    public abstract int setScreenEdges(int value);

    public abstract  int getDciGainMode();
    public abstract  int setDciGainMode(int value);

    public abstract  int getDbVisionPicMode();
    public abstract  int setDbVisionPicMode(int value);

    public abstract  int getSoftBlueMode();
    public abstract  int setSoftBlueMode(int value);

    public abstract  int getAcmGainMode();
    public abstract  int setAcmGainMode(int value);

    public abstract  int getDbcMode();
    public abstract  int setDbcMode(int value);

    public abstract  int getSharpGainMode();
    public abstract  int setSharpGainMode(int value);
}
