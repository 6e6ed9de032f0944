/*
 * Exposes an event's long description text and its named items as string pairs.
 */
package com.selnelor.dtv.epg;

import java.util.Map;

public interface IExtendedDescription {
    public String getDetailDescription();
    public Map<String ,String> getItemsContent();
}
