package app.cache2;

import l2.r_2;
import l2.v_2;

/**
 * Deletes rows whose URL matches a LIKE pattern bound as parameter 1.
 */
public final class DeleteByUrlQuery extends v_2 {
    public DeleteByUrlQuery(r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "\n        DELETE FROM CachedResponse\n        WHERE requestUrl LIKE ?\n    ";
    }
}
