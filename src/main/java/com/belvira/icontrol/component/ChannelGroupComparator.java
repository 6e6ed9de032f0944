/*
 * Orders channel groups by name through default-locale collation keys; ChannelGroup overrides
 * getName, so the group's own name is compared.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.ChannelGroup;

import java.text.Collator;
import java.util.Comparator;

public class ChannelGroupComparator implements Comparator<ChannelGroup> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(ChannelGroup lhs, ChannelGroup rhs) {
        return collator.getCollationKey(lhs.getName()).compareTo(collator.getCollationKey(rhs.getName()));
    }
}
