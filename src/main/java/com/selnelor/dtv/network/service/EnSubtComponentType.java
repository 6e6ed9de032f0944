package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the subt Component Type.
 */
public enum EnSubtComponentType {
    NORMAL("NORMAL"),
    HOH("HOH");

    private final String subtType;

    EnSubtComponentType(String type) {
        this.subtType = type;
    }

    /**
     * returns the same text as name(), because each label matches its constant.
     */
    @Override
    public String toString() {
        return this.subtType;
    }
}
