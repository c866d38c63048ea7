package app.widget;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The Quatato SDK's list helper (a merged helper): the values of a collection, map or sparse array
 * read by reflection, as a list; anything else gives an empty list.
 */
public final class CostCircleLegendItemStyleable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List toList(Object value) {
        ArrayList list = new ArrayList();
        if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value instanceof Map) {
            list.addAll(((Map) value).values());
        } else if (value instanceof SparseArray) {
            SparseArray array = (SparseArray) value;
            for (int i = 0; i < array.size(); i++) {
                list.add(array.valueAt(i));
            }
        }
        return list;
    }
}
