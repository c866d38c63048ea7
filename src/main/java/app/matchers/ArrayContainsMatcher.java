/*
 * A DataMatcher that tests a JSON list either element by element or at one position. It serialises
 * itself to a two-key map. equals and hashCode use both fields, so two matchers with the same
 * configuration compare equal.
 */
package app.matchers;

import app.json.DataMatcher;
import app.json.DataPredicate;
import app.json.JsonData;
import app.json.JsonDataList;
import app.json.JsonDataMap;

/**
 * Applies a predicate to array elements, or only to the element at the given index if one is set.
 *
 * <p>"array_contains": predicate
 * <p>"index": element index
 */
public final class ArrayContainsMatcher extends DataMatcher {
    public final DataPredicate elementPredicate;

    public final Integer index;

    public ArrayContainsMatcher(final DataPredicate elementPredicate, final Integer index) {
        this.elementPredicate = elementPredicate;
        this.index = index;
    }

    @Override
    public final JsonData toJson() {
        final JsonDataMap empty = JsonDataMap.EMPTY;
        final JsonDataMap.Builder builder = new JsonDataMap.Builder();
        builder.put(this.elementPredicate, "array_contains");
        builder.put(this.index, "index");
        return JsonData.wrap(builder.build());
    }

    @Override
    public final boolean matches(final JsonData data, final boolean ignoreCase) {
        // Any non-list value, JSON null included, fails without consulting the predicate.
        if (!(data.value instanceof JsonDataList))
            return false;

        final JsonDataList l = data.getList();

        if (this.index != null) {
            // Out-of-range indexes fail rather than throw. With three elements, index 3 or -1
            // returns false, while index 2 tests the last element.
            if (this.index < 0 || this.index >= l.size())
                return false;
            return this.elementPredicate.apply(l.list.get(this.index));
        }

        // Without an index this is an any-match that stops at the first hit, and an empty list
        // yields false. ignoreCase is never passed on to the element predicate.
        for (final JsonData v : l) {
            if (this.elementPredicate.apply(v)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ArrayContainsMatcher that = (ArrayContainsMatcher) o;
        if (this.index != null ? !this.index.equals(that.index) : that.index != null) return false;
        return this.elementPredicate.equals(that.elementPredicate);
    }

    @Override
    public final int hashCode() {
        // A null index contributes 0, mirroring the null-safe index check in equals.
        int result = this.index != null ? this.index.hashCode() : 0;
        result = 31 * result + this.elementPredicate.hashCode();
        return result;
    }
}
