/*
 * Matches on whether a JSON value is null, with the expected outcome fixed by the present flag.
 * The case flag plays no part in the result.
 */
package app.matchers;

import app.json.DataMatcher;
import app.json.JsonData;
import app.json.JsonDataMap;

/**
 * Checks whether a field is present (= non-null) or not.
 *
 * <p>"is_present": true
 *
 * <p>"is_present": false
 */
public final class PresentMatcher extends DataMatcher {
    public final boolean present;

    public PresentMatcher(final boolean present) {
        this.present = present;
    }

    @Override
    public final JsonData toJson() {
        final JsonDataMap empty = JsonDataMap.EMPTY;
        final JsonDataMap.Builder builder = new JsonDataMap.Builder();
        builder.put(this.present, "is_present");
        return JsonData.wrap(builder.build());
    }

    @Override
    public final boolean matches(final JsonData data, final boolean ignoreCase) {
        // present=true accepts any value whose isNull() is false, and present=false accepts
        // exactly those whose isNull() is true.
        if (this.present)
            return !data.isNull();
        else
            return data.isNull();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PresentMatcher that = (PresentMatcher) o;

        return this.present == that.present;
    }

    @Override
    public final int hashCode() {
        // Equality depends only on one boolean, so 1 and 0 are enough and agree with equals.
        return this.present ? 1 : 0;
    }
}
