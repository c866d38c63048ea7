/*
 * Tests a JSON number against optional inclusive lower and upper bounds, serialising the bounds
 * under the keys shown below. A null bound is simply not checked.
 */
package app.matchers;

import app.json.DataMatcher;
import app.json.JsonData;
import app.json.JsonDataMap;

/**
 * Checks that a numeric field lies in an inclusive range; either bound may be absent.
 *
 * <p>"at_least": number, "at_most": number
 */
public final class RangeMatcher extends DataMatcher {
    public final Double atLeast;

    public final Double atMost;

    public RangeMatcher(final Double atLeast, final Double atMost) {
        this.atLeast = atLeast;
        this.atMost = atMost;
    }

    @Override
    public final JsonData toJson() {
        final JsonDataMap empty = JsonDataMap.EMPTY;
        final JsonDataMap.Builder builder = new JsonDataMap.Builder();
        builder.put(this.atLeast, "at_least");
        builder.put(this.atMost, "at_most");
        return JsonData.wrap(builder.build());
    }

    @Override
    public final boolean matches(final JsonData data, final boolean ignoreCase) {
        if (this.atLeast != null) {
            // Once any bound is set, a non-number fails, so the string "3" never matches.
            if (!(data.value instanceof Number) || data.getDouble() < this.atLeast)
                return false;
        }
        if (this.atMost != null) {
            // With atLeast 1.0 and atMost 5.0, both 1.0 and 5.0 pass. 0.9 is rejected by the lower
            // check above, and 5.1 is rejected here.
            return data.value instanceof Number && !(data.getDouble() > this.atMost);
        }
        // With both bounds null, every value matches, including JSON null and non-numbers.
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final RangeMatcher that = (RangeMatcher) o;

        if (this.atLeast != null ? !this.atLeast.equals(that.atLeast) : that.atLeast != null) return false;
        return this.atMost != null ? this.atMost.equals(that.atMost) : that.atMost == null;
    }

    @Override
    public final int hashCode() {
        int result = this.atLeast != null ? this.atLeast.hashCode() : 0;
        result = 31 * result + (this.atMost != null ? this.atMost.hashCode() : 0);
        return result;
    }
}
