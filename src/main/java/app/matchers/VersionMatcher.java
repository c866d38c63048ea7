/*
 * Wraps a VersionPredicate so it can act as a DataMatcher on JSON strings, and serialises itself
 * to a one-key map. Equality and hashing depend solely on the wrapped predicate.
 */
package app.matchers;

import app.json.DataMatcher;
import app.json.JsonData;
import app.json.JsonDataMap;
import app.version.VersionPredicate;

/**
 * Checks if a given field is a string that is matched by the version predicate.
 *
 * <p>"version_matches": predicate
 */
public final class VersionMatcher extends DataMatcher {
    public final VersionPredicate versionMatcher;

    public VersionMatcher(final VersionPredicate versionMatcher) {
        this.versionMatcher = versionMatcher;
    }

    @Override
    public final JsonData toJson() {
        final JsonDataMap empty = JsonDataMap.EMPTY;
        final JsonDataMap.Builder builder = new JsonDataMap.Builder();
        builder.put(this.versionMatcher, "version_matches");
        return JsonData.wrap(builder.build());
    }

    @Override
    public final boolean matches(final JsonData data, final boolean ignoreCase) {
        // Non-string values, JSON null among them, fail before the predicate runs, so the
        // predicate only ever sees strings. ignoreCase is ignored, and any case handling is left
        // to the predicate.
        return data.value instanceof String && this.versionMatcher.apply(data.getString());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VersionMatcher that = (VersionMatcher) o;
        return this.versionMatcher.equals(that.versionMatcher);
    }

    @Override
    public final int hashCode() {
        return this.versionMatcher.hashCode();
    }
}
