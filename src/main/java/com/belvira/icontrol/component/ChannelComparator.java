/*
 * Orders channels by getName() using collation keys from the default-locale Collator, so text
 * sorts by locale rules rather than raw character codes.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.Channel;

import java.text.Collator;
import java.util.Comparator;

public class ChannelComparator implements Comparator<Channel> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(Channel lhs, Channel rhs) {
        return collator.getCollationKey(lhs.getName()).compareTo(collator.getCollationKey(rhs.getName()));
    }
}
