/*
 * Orders shortcuts by getObjectName() rather than a name field, compared through default-locale
 * Collator collation keys for locale-aware order.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.ShortCut;

import java.text.Collator;
import java.util.Comparator;

public class ShortCutComparator implements Comparator<ShortCut> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(ShortCut lhs, ShortCut rhs) {
        return collator.getCollationKey(lhs.getObjectName()).compareTo(collator.getCollationKey(rhs.getObjectName()));
    }
}
