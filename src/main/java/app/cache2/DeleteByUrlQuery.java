/*
 * Supplies Room's shared statement that deletes CachedResponse rows whose requestUrl matches a
 * LIKE pattern; deleteByUrl binds its one placeholder before each run.
 */
package app.cache2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByUrlQuery extends SharedSQLiteStatement {
    public DeleteByUrlQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM CachedResponse\n        WHERE requestUrl LIKE ?\n    ";
    }
}
