/*
 * Orders objects by mode: enterprise profiles newest history first, views by top edge, or anything
 * else by natural order.
 */
package enterprise.query;

import android.view.View;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0: {
                Long secondTime = ((EnterpriseProfile) o2).getHistoryAt();
                Long firstTime = ((EnterpriseProfile) o).getHistoryAt();
                // Swapped arguments give descending order, so historyAt 9 sorts before 5;
                // compareValues ranks null lowest, so profiles without a time go last.
                return ComparisonsKt.compareValues(secondTime, firstTime);
            }
            case 1: {
                View v1 = (View) o;
                View v2 = (View) o2;
                // Ascending by top edge: tops 40 and 10 give 30, so the view at 10 comes first.
                return v1.getTop() - v2.getTop();
            }
            default: {
                Comparable c1 = (Comparable) o;
                Comparable c2 = (Comparable) o2;
                return c1.compareTo(c2);
            }
        }
    }
}
