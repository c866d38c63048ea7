/*
 * Maps the first row of a Room query into a DalmeZoStatusEntity, or throws EmptyResultSetException
 * when the query yields no row. It works like the pending-processing row mapper: it resolves
 * column indexes by name, reads nullable columns through isNull checks, closes the cursor in
 * finally, and releases the query only on finalize.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.i0_2;
import androidx.room.rxjava3.EmptyResultSetException;

import app.weldeno.DalmeZoStatusEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class OrderRowCallable implements Callable<DalmeZoStatusEntity> {
  public final RoomSQLiteQuery query;

  public final DalmeZoStatusDao database;

  public OrderRowCallable(final DalmeZoStatusDao database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public DalmeZoStatusEntity call() throws Exception {
    // The query runs on the DAO's database each time call() is invoked; the cursor is closed in
    // the finally block below.
    final Cursor _cursor = this.database.database.query(query);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfContractAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccountNumber");
      final DalmeZoStatusEntity _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final LocalDateTime _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // A NULL createdAt reaches i0_2.z0 as null rather than 0, because the value is kept in a
        // boxed Long.
        _tmpCreatedAt = i0_2.z0(_tmp);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        // id is read as a primitive long with no isNull check, unlike the other columns.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpContractAccountNumber;
        if (_cursor.isNull(_cursorIndexOfContractAccountNumber)) {
          _tmpContractAccountNumber = null;
        } else {
          _tmpContractAccountNumber = _cursor.getString(_cursorIndexOfContractAccountNumber);
        }
        // Constructor arguments are positional, so their order must match DalmeZoStatusEntity's
        // parameters.
        _result = new DalmeZoStatusEntity(_tmpCreatedAt,_tmpJson,_tmpId,_tmpOrderId,_tmpContractAccountNumber);
      } else {
        _result = null;
      }
      // Reached only when moveToFirst found no row.
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
