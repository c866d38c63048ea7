package app.cache2;

import l2.r_2;
import l2.v_2;

/**
 * Deletes all rows; there is no WHERE clause.
 */
public final class DeleteAllQuery extends v_2 {
    public DeleteAllQuery(r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM CachedResponse";
    }
}
