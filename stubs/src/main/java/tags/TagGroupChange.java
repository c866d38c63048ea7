// Stand-in for Urban Airship's TagGroupsMutation (shrunk as tags.TagGroupChange; Airship is not
// served): one pending change of tag groups, as tags to add, to remove and to set per group.
package tags;

import java.util.Map;
import java.util.Set;

public final class TagGroupChange {
    public final Map<String, Set<String>> addTags;
    public final Map<String, Set<String>> removeTags;
    public final Map<String, Set<String>> setTags;

    public TagGroupChange(Map<String, Set<String>> addTags, Map<String, Set<String>> removeTags, Map<String, Set<String>> setTags) {
        this.addTags = addTags;
        this.removeTags = removeTags;
        this.setTags = setTags;
    }
}
