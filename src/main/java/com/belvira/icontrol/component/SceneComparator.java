/*
 * Sorts scenes so that any scene with id 1 or 2 comes before every other scene. Within each of
 * those two groups, scenes are ordered by name using default-locale collation keys.
 */
package com.belvira.icontrol.component;

import com.belvira.icontrol.entities.Scene;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

public class SceneComparator implements Comparator<Scene> {
    Collator collator = Collator.getInstance();

    @Override
    public int compare(Scene lhs, Scene rhs) {
        CollationKey lhsKey = null;
        CollationKey rhsKey = null;
        lhsKey = collator.getCollationKey(lhs.getName());
        rhsKey = collator.getCollationKey(rhs.getName());

        // 场景 1 和 2 始终排在前面
        boolean lhsPinned = lhs.getId() == 1 || lhs.getId() == 2;
        boolean rhsPinned = rhs.getId() == 1 || rhs.getId() == 2;
        // Example: ids 2 and 7 return -1 without looking at names, while ids 1 and 2 fall through
        // to name order.
        if (lhsPinned != rhsPinned) {
            return lhsPinned ? -1 : 1;
        }

        // Reached when both or neither scene has id 1 or 2.
        return lhsKey.compareTo(rhsKey);
    }
}
