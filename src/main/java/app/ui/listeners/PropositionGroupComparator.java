/*
 * Puts strings without "path_separator" first, in natural order. Strings that contain it come
 * after, ordered by the length of their second segment, with ties in natural order.
 */
package app.ui.listeners;

import java.util.Comparator;

public final class PropositionGroupComparator implements Comparator<String>
{
    @Override
    public int compare(final String s, final String s2) {
        final String[] split = s.split("path_separator");
        final String[] split2 = s2.split("path_separator");
        // Example: "apath_separatorzz" sorts after "bpath_separatorc" because its second segment
        // is longer.
        if (split.length > 1 && split2.length > 1) {
            if (split[1].length() == split2[1].length()) {
                return s.compareTo(s2);
            }
            if (split[1].length() < split2[1].length()) {
                return -1;
            }
            return 1;
        }
        else {
            if (split.length <= 1 && split2.length <= 1) {
                return s.compareTo(s2);
            }
            if (split.length <= 1) {
                return -1;
            }
            return 1;
        }
    }
}
