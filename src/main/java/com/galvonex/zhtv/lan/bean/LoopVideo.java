/*
 * Describes a looping video sequence: two time values and a list of entries, each with a name and
 * its own time.
 */
package com.galvonex.zhtv.lan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Jackson skips JSON properties with no matching field instead of failing, here and on the nested
 * entry class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoopVideo {

    public int time;
    public int sizetime;
    public ArrayList<urlInfo> urlInfo;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class urlInfo {
        public String name;
        public int time;
    }
}
