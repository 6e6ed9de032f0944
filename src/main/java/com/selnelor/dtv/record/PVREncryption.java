package com.selnelor.dtv.record;

/**
 * Encryption of a recording or time-shift file: the cipher type (8 means none) and the key.
 */
public class PVREncryption {
    private int pvrEncryptionType;
    private String pvrKey;

    public PVREncryption(int pvrEncryptionType, String pvrKey) {
        this.pvrEncryptionType = pvrEncryptionType;
        this.pvrKey = pvrKey;
    }

    public int getPvrEncryptionType() {
        return pvrEncryptionType;
    }

    public String getPvrKey() {
        return pvrKey;
    }
}
