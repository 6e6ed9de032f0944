/*
 * Orders sensors by getName() using default-locale collation keys, giving locale-aware ordering
 * rather than raw character-code order.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.Sensor;

import java.text.Collator;
import java.util.Comparator;

public class SensorComparator implements Comparator<Sensor> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(Sensor lhs, Sensor rhs) {
        return collator.getCollationKey(lhs.getName()).compareTo(collator.getCollationKey(rhs.getName()));
    }
}
