package com.ralmezo.ledapp.util;

import com.ralmezo.ledapp.entity.db.BxPicUnit;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortListUtil {
    /**
     * Sorts the given list in place, ascending by getOrder().
     */
    public static void sortByOrder(List<BxPicUnit> list) {
        Collections.sort(list, new SortByOrder());
    }

    private static class SortByOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            return ((BxPicUnit) o1).getOrder() > ((BxPicUnit) o2).getOrder() ? 1 : -1;
        }
    }
}
