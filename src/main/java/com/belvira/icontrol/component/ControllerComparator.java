/*
 * Orders controllers by getName() using default-locale collation keys, giving locale-aware
 * ordering instead of plain character-code order.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.Controller;

import java.text.Collator;
import java.util.Comparator;

public class ControllerComparator implements Comparator<Controller> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(Controller lhs, Controller rhs) {
        return collator.getCollationKey(lhs.getName()).compareTo(collator.getCollationKey(rhs.getName()));
    }
}
