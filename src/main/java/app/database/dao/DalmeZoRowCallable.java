/*
 * Maps the first row of a Room query into a DalmeZoStatusPendingProcessingEntity, or throws
 * EmptyResultSetException when the query yields no row. The owning DalmeZoStatusDao supplies the
 * database through its `database` field, and call() runs the held query on it each time it is
 * invoked. All column indexes are looked up by name before any row is read. Nullable columns are
 * read through an isNull check into boxed or reference types, while flag and count columns are
 * read straight as ints. The cursor is closed in a finally block, and the query is released only
 * when this object is finalized, not at the end of call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.i0_2;
import androidx.room.rxjava3.EmptyResultSetException;

import app.adapter.ContractTypeMapper;
import app.weldeno.DalmeZoStatusPendingProcessingEntity;

import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity;
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusCodeEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class DalmeZoRowCallable implements Callable<DalmeZoStatusPendingProcessingEntity> {
  /**
   * The prepared statement with its bound arguments; call() never releases it, so each call()
   * reruns the same statement.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its `database` field is used, to run the query.
   */
  public final DalmeZoStatusDao database;

  public DalmeZoRowCallable(final DalmeZoStatusDao database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public DalmeZoStatusPendingProcessingEntity call() throws Exception {
    // The returned cursor must be closed on every path, which the finally block below does.
    final Cursor _cursor = database.database.query(query);
    try {
      // getColumnIndexOrThrow throws if the named column is absent from the result, and all
      // lookups run before moveToFirst, so a renamed or dropped column fails even when there are
      // no rows.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfProcessState = CursorUtil.getColumnIndexOrThrow(_cursor, "processState");
      final int _cursorIndexOfContractNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNumber");
      final int _cursorIndexOfContractType = CursorUtil.getColumnIndexOrThrow(_cursor, "contractType");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTitle");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTitle");
      final int _cursorIndexOfNotificationBody = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBody");
      final int _cursorIndexOfInstallmentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentValue");
      final int _cursorIndexOfButtonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonUrl");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfPlusProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "plusProductTitle");
      final int _cursorIndexOfPlusProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "plusProductDescription");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfMissingMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "missingMeterNumber");
      final int _cursorIndexOfMissingPreviousProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "missingPreviousProvider");
      final int _cursorIndexOfMissingCostumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "missingCostumerId");
      final int _cursorIndexOfMissingMaloId = CursorUtil.getColumnIndexOrThrow(_cursor, "missingMaloId");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDayUntilDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "dayUntilDelivery");
      final int _cursorIndexOfScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "screenTitle");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNumber");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfGasContract = CursorUtil.getColumnIndexOrThrow(_cursor, "gasContract");
      final int _cursorIndexOfPowerContract = CursorUtil.getColumnIndexOrThrow(_cursor, "powerContract");
      final int _cursorIndexOfMaloId = CursorUtil.getColumnIndexOrThrow(_cursor, "maloId");
      final DalmeZoStatusPendingProcessingEntity _result;
      // moveToFirst returns false for an empty result; when there are several rows only the first
      // is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final LocalDateTime _tmpCreatedAt;
        // Boxed Long keeps SQL NULL distinct from 0, so i0_2.z0 receives null rather than 0 for a
        // missing timestamp.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // The LocalDateTime for createdAt comes from i0_2.z0 applied to the nullable long read
        // above.
        _tmpCreatedAt = i0_2.z0(_tmp);
        final LocalDateTime _tmpStartDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        // startDate goes through the same nullable-long-to-LocalDateTime path as createdAt.
        _tmpStartDate = i0_2.z0(_tmp_1);
        final String _tmpProcessState;
        if (_cursor.isNull(_cursorIndexOfProcessState)) {
          _tmpProcessState = null;
        } else {
          _tmpProcessState = _cursor.getString(_cursorIndexOfProcessState);
        }
        final String _tmpContractNumber;
        if (_cursor.isNull(_cursorIndexOfContractNumber)) {
          _tmpContractNumber = null;
        } else {
          _tmpContractNumber = _cursor.getString(_cursorIndexOfContractNumber);
        }
        final ContractTypeEntity _tmpContractType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContractType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContractType);
        }
        // The raw text, possibly null, is handed to ContractTypeMapper, which decides the
        // ContractTypeEntity, including for null.
        _tmpContractType = ContractTypeMapper.INSTANCE.parseContractType(_tmp_2);
        final DalmeZoStatusCodeEntity _tmpStatusCode;
        // Read as a boxed Integer so a NULL status code can be told apart from ordinal 0 in the
        // branch below.
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfStatusCode);
        }
        // statusCode is stored as the enum's ordinal, so 0 maps to the first constant of
        // DalmeZoStatusCodeEntity. Reordering or inserting constants changes the meaning of
        // rows already stored. A value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException. NULL gives a null status code.
        if (_tmp_3 != null) {
          final int _tmp_4 = _tmp_3;
          _tmpStatusCode = DalmeZoStatusCodeEntity.values()[_tmp_4];
        } else {
          _tmpStatusCode = null;
        }
        final String _tmpStatusTitle;
        if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
          _tmpStatusTitle = null;
        } else {
          _tmpStatusTitle = _cursor.getString(_cursorIndexOfStatusTitle);
        }
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final String _tmpNotificationBody;
        if (_cursor.isNull(_cursorIndexOfNotificationBody)) {
          _tmpNotificationBody = null;
        } else {
          _tmpNotificationBody = _cursor.getString(_cursorIndexOfNotificationBody);
        }
        // Boxed Double so a NULL installment value stays null instead of becoming 0.0.
        final Double _tmpInstallmentValue;
        if (_cursor.isNull(_cursorIndexOfInstallmentValue)) {
          _tmpInstallmentValue = null;
        } else {
          _tmpInstallmentValue = _cursor.getDouble(_cursorIndexOfInstallmentValue);
        }
        final String _tmpButtonUrl;
        if (_cursor.isNull(_cursorIndexOfButtonUrl)) {
          _tmpButtonUrl = null;
        } else {
          _tmpButtonUrl = _cursor.getString(_cursorIndexOfButtonUrl);
        }
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        final String _tmpPlusProductTitle;
        if (_cursor.isNull(_cursorIndexOfPlusProductTitle)) {
          _tmpPlusProductTitle = null;
        } else {
          _tmpPlusProductTitle = _cursor.getString(_cursorIndexOfPlusProductTitle);
        }
        final String _tmpPlusProductDescription;
        if (_cursor.isNull(_cursorIndexOfPlusProductDescription)) {
          _tmpPlusProductDescription = null;
        } else {
          _tmpPlusProductDescription = _cursor.getString(_cursorIndexOfPlusProductDescription);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        // The four missing* flags are stored as integers with no isNull check, and any non-zero
        // value counts as true; for example 1 gives true and 0 gives false.
        final boolean _tmpMissingMeterNumber;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMissingMeterNumber);
        _tmpMissingMeterNumber = _tmp_5 != 0;
        final boolean _tmpMissingPreviousProvider;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMissingPreviousProvider);
        _tmpMissingPreviousProvider = _tmp_6 != 0;
        final boolean _tmpMissingCostumerId;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMissingCostumerId);
        _tmpMissingCostumerId = _tmp_7 != 0;
        final boolean _tmpMissingMaloId;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMissingMaloId);
        _tmpMissingMaloId = _tmp_8 != 0;
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        // Read as a primitive int with no null check, so the entity always receives a plain number
        // here.
        final int _tmpDayUntilDelivery;
        _tmpDayUntilDelivery = _cursor.getInt(_cursorIndexOfDayUntilDelivery);
        final String _tmpScreenTitle;
        if (_cursor.isNull(_cursorIndexOfScreenTitle)) {
          _tmpScreenTitle = null;
        } else {
          _tmpScreenTitle = _cursor.getString(_cursorIndexOfScreenTitle);
        }
        final String _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getString(_cursorIndexOfMeterNumber);
        }
        final String _tmpProviderName;
        if (_cursor.isNull(_cursorIndexOfProviderName)) {
          _tmpProviderName = null;
        } else {
          _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
        }
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        // gasContract and powerContract follow the same integer-to-boolean rule as the missing*
        // flags: non-zero means true.
        final boolean _tmpGasContract;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfGasContract);
        _tmpGasContract = _tmp_9 != 0;
        final boolean _tmpPowerContract;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPowerContract);
        _tmpPowerContract = _tmp_10 != 0;
        final String _tmpMaloId;
        if (_cursor.isNull(_cursorIndexOfMaloId)) {
          _tmpMaloId = null;
        } else {
          _tmpMaloId = _cursor.getString(_cursorIndexOfMaloId);
        }
        // Every argument is positional, so this order must match the entity constructor's
        // parameter order exactly; swapping two String columns would compile but store each value
        // in the wrong property.
        _result = new DalmeZoStatusPendingProcessingEntity(_tmpCreatedAt,_tmpStartDate,_tmpProcessState,_tmpContractNumber,_tmpContractType,_tmpStatusCode,_tmpStatusTitle,_tmpStatusText,_tmpStatusDescription,_tmpNotificationTitle,_tmpNotificationBody,_tmpInstallmentValue,_tmpButtonUrl,_tmpButtonText,_tmpPlusProductTitle,_tmpPlusProductDescription,_tmpOrderId,_tmpMissingMeterNumber,_tmpMissingPreviousProvider,_tmpMissingCostumerId,_tmpMissingMaloId,_tmpProductName,_tmpDayUntilDelivery,_tmpScreenTitle,_tmpMeterNumber,_tmpProviderName,_tmpProviderId,_tmpCustomerId,_tmpGasContract,_tmpPowerContract,_tmpMaloId);
      } else {
        _result = null;
      }
      // A constructed entity is never null, so this branch is reached only when the cursor had no
      // first row.
      if (_result == null) {
        // The message carries the statement's SQL text, which identifies the failing query in
        // logs.
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      // Runs on success and on any exception thrown above, including a failed column lookup or an
      // out-of-range status ordinal.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
