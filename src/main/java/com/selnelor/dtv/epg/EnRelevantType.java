/*
 * Kinds of related-event lookup passed to EPG.getRelevantEvents.
 */
package com.selnelor.dtv.epg;

public enum EnRelevantType {
    ALTERNATIVE,
    SERIES,
    RECOMMENDATION,
    SPLIT,
}
