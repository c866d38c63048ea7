/*
 * Supplies Room's shared statement that deletes every row of the CachedResponse table; clear()
 * acquires, runs and releases it.
 */
package app.cache2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CachedResponse";
    }
}
