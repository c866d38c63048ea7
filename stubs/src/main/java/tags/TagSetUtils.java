// Stand-in for Urban Airship's TagUtils (shrunk as tags.TagSetUtils; Airship is not served):
// tags are trimmed; empty ones and ones longer than 128 characters are dropped.
package tags;

import java.util.HashSet;
import java.util.Set;

public final class TagSetUtils {
    private static final int MAX_TAG_LENGTH = 128;

    private TagSetUtils() {
    }

    public static Set<String> sanitizeTags(Set<String> tags) {
        Set<String> sanitized = new HashSet<>();
        for (String tag : tags) {
            if (tag == null) {
                continue;
            }
            String trimmed = tag.trim();
            if (!trimmed.isEmpty() && trimmed.length() <= MAX_TAG_LENGTH) {
                sanitized.add(trimmed);
            }
        }
        return sanitized;
    }
}
