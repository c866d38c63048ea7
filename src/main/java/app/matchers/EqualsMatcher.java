/*
 * Compares a JSON value with an expected one. The comparison is exact, or, when ignoreCase is set,
 * strings are compared without case and this is applied recursively through lists and maps. The
 * static valuesMatch does all the work, and matches simply delegates to it.
 */
package app.matchers;

import app.json.DataMatcher;
import app.json.JsonData;
import app.json.JsonDataList;
import app.json.JsonDataMap;

import java.util.Map;

/**
 * Checks if a field is equal to a given JSON value.
 *
 * <p>"equals": value
 */
public final class EqualsMatcher extends DataMatcher {
    public final JsonData expected;

    public EqualsMatcher(final JsonData expected) {
        this.expected = expected;
    }

    public static boolean valuesMatch(final JsonData expected, final JsonData data, final boolean ignoreCase) {
        // Java nulls become JsonData.NULL on both sides, so a null argument and JsonData.NULL
        // compare as equal.
        JsonData left = expected != null ? expected : JsonData.NULL;
        JsonData right = data != null ? data : JsonData.NULL;
        if (!ignoreCase)
            return left.equals(right);
        if (left.value instanceof String) {
            if (!(right.value instanceof String))
                return false;
            // Only strings are case-folded. "Meter" matches "METER", but a string never matches a
            // non-string value such as a number.
            return left.optString().equalsIgnoreCase(right.getString());
        } else if (left.value instanceof JsonDataList) {
            if (!(right.value instanceof JsonDataList))
                return false;
            final JsonDataList leftArray = left.getList(), rightArray = right.getList();
            // Lists must have equal length and match pairwise in order. For example, ["a","B"]
            // matches ["A","b"] but not ["b","a"].
            if (leftArray.size() != rightArray.size())
                return false;
            for (int i = 0; i < leftArray.size(); i++) {
                if (!valuesMatch(leftArray.list.get(i), rightArray.list.get(i), ignoreCase))
                    return false;
            }
            return true;
        } else if (left.value instanceof JsonDataMap) {
            if (!(right.value instanceof JsonDataMap))
                return false;
            final JsonDataMap leftMap = left.getMap(), rightMap = right.getMap();
            // Equal sizes plus every left key being present on the right means the two key sets
            // are identical. Each value pair is then compared recursively, with the right map's
            // value passed as the expected side.
            if (leftMap.map.size() != rightMap.map.size())
                return false;
            for (final Map.Entry<String, JsonData> f : leftMap) {
                if (!rightMap.containsKey(f.getKey()))
                    return false;
                if (!valuesMatch(rightMap.get(f.getKey()), f.getValue(), ignoreCase))
                    return false;
            }
            return true;
        }
        // Any other value type falls back to plain equality, even when ignoreCase is set.
        return left.equals(right);
    }

    @Override
    public final JsonData toJson() {
        final JsonDataMap empty = JsonDataMap.EMPTY;
        final JsonDataMap.Builder builder = new JsonDataMap.Builder();
        builder.put(this.expected, "equals");
        return JsonData.wrap(builder.build());
    }

    @Override
    public final boolean matches(final JsonData data, final boolean ignoreCase) {
        return valuesMatch(this.expected, data, ignoreCase);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final EqualsMatcher that = (EqualsMatcher) o;
        return this.expected.equals(that.expected);
    }

    @Override
    public final int hashCode() {
        return this.expected.hashCode();
    }
}
