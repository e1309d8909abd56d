/*
 * Sorts a BxPicUnit list in place by ascending getOrder(); Collections.sort is stable, so units
 * with equal order keep their relative positions.
 */
package com.ralmezo.ledapp.util;

import com.ralmezo.ledapp.entity.db.BxPicUnit;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortListUtil {
    public static void sortByOrder(List<BxPicUnit> list) {
        Collections.sort(list, new SortByOrder());
    }

    /**
     * A raw Comparator: each element is cast, so a non-BxPicUnit element throws
     * ClassCastException.
     */
    private static class SortByOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            BxPicUnit u1 = (BxPicUnit) o1;
            BxPicUnit u2 = (BxPicUnit) o2;
            return u1.getOrder() > u2.getOrder() ? 1 : (u1.getOrder() < u2.getOrder() ? -1 : 0);
        }
    }
}
