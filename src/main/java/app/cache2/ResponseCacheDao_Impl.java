/*
 * Persists cached HTTP exchanges as rows of the CachedResponse table through Room and reads them
 * back. Writes use an INSERT OR REPLACE adapter and two shared delete statements; each write
 * method asserts it is off the main thread, runs its statement inside a transaction and marks
 * success only after the statement returns. The URL and headers are stored as their toString()
 * text and receivedAt as epoch milliseconds, so find must bind its arguments the same way for its
 * IS comparisons to match. Reading maps the newest matching row back, parsing the URL with
 * HttpUrl.get and the headers with the shared converter's parseHeaderMap.
 */
package app.cache2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;

import app.http.Headers2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class ResponseCacheDao_Impl implements CacheDao {
    /**
     * Every DAO method calls assertNotMainThread on this database and wraps its statement in one
     * of its transactions.
     */
    public final RoomDatabase database;

    /**
     * Shared by the adapter and find; parseHeaderMap is the only converter method called, and the
     * other conversions are done inline.
     */
    public final CacheTypeConverters mapper;
    /**
     * INSERT OR REPLACE makes an insert that clashes with a unique or primary key replace the
     * stored row instead of failing.
     */
    public final EntityInsertionAdapter<CachedResponse> insertionAdapter;
    /**
     * Created once and reused: each call acquires the compiled statement, binds it and releases it
     * in finally.
     */
    public final DeleteByUrlQuery deleteByUrlQuery;
    public final DeleteAllQuery deleteAllQuery;

    public ResponseCacheDao_Impl(RoomDatabase database) {
        this.mapper = new CacheTypeConverters();
        this.database = database;
        // Binds one CachedResponse to the six placeholders of the insert statement; the indexes
        // 1..6 must follow the column order in createQuery().
        this.insertionAdapter = new EntityInsertionAdapter<CachedResponse>(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, CachedResponse cachedResponse) {
                CacheTypeConverters mapper = ResponseCacheDao_Impl.this.mapper;
                HttpUrl httpUrl = cachedResponse.getRequestUrl();
                mapper.getClass();
                // A null URL throws here before anything is bound; the URL is stored as its
                // toString() text.
                Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
                String httpUrl2 = httpUrl.toString();
                if (httpUrl2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, httpUrl2);
                }
                // A null method is stored as SQL NULL, which find still matches because it
                // compares with IS.
                String str = cachedResponse.getRequestMethod();
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                CacheTypeConverters apiResponseMapper = ResponseCacheDao_Impl.this.mapper;
                Headers2 headers2 = cachedResponse.getRequestHeaders();
                apiResponseMapper.getClass();
                // Headers must be non-null and are stored as toString() text; find binds the same
                // text, and rows read back go through parseHeaderMap, which must accept it.
                Intrinsics.checkNotNullParameter(headers2, "headerMap");
                statement.bindString(3, headers2.toString());
                // Either body may be null and is then stored as SQL NULL.
                String str2 = cachedResponse.getRequestBodyJson();
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str2);
                }
                String str3 = cachedResponse.getResponseBodyJson();
                if (str3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str3);
                }
                CacheTypeConverters apiResponseMapper2 = ResponseCacheDao_Impl.this.mapper;
                Instant instant = cachedResponse.getReceivedAt();
                apiResponseMapper2.getClass();
                Intrinsics.checkNotNullParameter(instant, "instant");
                // Stored as epoch milliseconds, so sub-millisecond precision is dropped: an
                // Instant 1.5 seconds after the epoch binds 1500.
                statement.bindLong(6, instant.toEpochMilli());
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `CachedResponse` (`requestUrl`,`requestMethod`,`requestHeaders`,`requestBodyJson`,`responseBodyJson`,`receivedAt`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteByUrlQuery = new DeleteByUrlQuery(database);
        this.deleteAllQuery = new DeleteAllQuery(database);
    }

    /**
     * Removes every cached response. endTransaction() and the statement release run in finally, so
     * they happen even if the delete throws; setTransactionSuccessful() is reached only when it
     * succeeds.
     */
    @Override // app.cache2.CacheDao
    public final void clear() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override // app.cache2.CacheDao
    public final void insert(CachedResponse cachedResponse) {
        // Same call order as clear(): the main-thread check, beginTransaction, then
        // setTransactionSuccessful only after the insert returns, with endTransaction always run
        // in finally.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(cachedResponse);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache2.CacheDao
    public final void deleteByUrl(String urlPattern) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteByUrlQuery.acquire();
        if (urlPattern == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, urlPattern);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUrlQuery.release(statement);
        }
    }

    @Override // app.cache2.CacheDao
    public final CachedResponse find(HttpUrl url, String requestMethod, Headers2 requestHeaders, String requestBodyJson) {
        // IS treats two NULLs as equal, unlike =, so null method or body arguments match rows
        // stored with NULL. ORDER BY receivedAt DESC with LIMIT 1 returns only the newest of
        // several matching rows; the 4 is the number of placeholders bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "\n        SELECT *\n" +
            "        FROM CachedResponse\n" +
            "        WHERE requestUrl IS ?\n" +
            "            AND requestMethod IS ?\n" +
            "            AND requestHeaders IS ?\n" +
            "            AND requestBodyJson IS ?\n" +
            "        ORDER BY receivedAt DESC\n" +
            "        LIMIT 1\n" +
            "        ", 4);

        CacheTypeConverters mapper = this.mapper;
        mapper.getClass();
        // url and requestHeaders must be non-null; both are bound as the same toString() text that
        // insert stored, so identical inputs compare equal.
        Intrinsics.checkNotNullParameter(url, "httpUrl");
        String httpUrl = url.toString();
        if (httpUrl == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, httpUrl);
        }
        if (requestMethod == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, requestMethod);
        }
        CacheTypeConverters apiResponseMapper = this.mapper;
        apiResponseMapper.getClass();
        Intrinsics.checkNotNullParameter(requestHeaders, "headerMap");
        query.bindString(3, requestHeaders.toString());
        if (requestBodyJson == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, requestBodyJson);
        }
        // The query is fully bound before the thread check runs and the read transaction begins.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        CachedResponse result;

        try {
            RoomDatabase db = this.database;
            Cursor cursor = db.query(query);

            try {
                // Throws if the result lacks any of the six columns, before any row is read.
                int columnIndexRequestUrl = CursorUtil.getColumnIndexOrThrow(cursor, "requestUrl");
                int columnIndexRequestMethod = CursorUtil.getColumnIndexOrThrow(cursor, "requestMethod");
                int columnIndexRequestHeaders = CursorUtil.getColumnIndexOrThrow(cursor, "requestHeaders");
                int columnIndexRequestBodyJson = CursorUtil.getColumnIndexOrThrow(cursor, "requestBodyJson");
                int columnIndexResponseBodyJson = CursorUtil.getColumnIndexOrThrow(cursor, "responseBodyJson");
                int columnIndexReceivedAt = CursorUtil.getColumnIndexOrThrow(cursor, "receivedAt");

                // moveToFirst is false when no row matched, and find then returns null; with LIMIT
                // 1 there is at most one row to map.
                if (cursor.moveToFirst()) {
                    String requestUrlValue;
                    if (cursor.isNull(columnIndexRequestUrl)) {
                        requestUrlValue = null;
                    } else {
                        requestUrlValue = cursor.getString(columnIndexRequestUrl);
                    }

                    CacheTypeConverters innerMapper = this.mapper;
                    innerMapper.getClass();
                    // A NULL stored URL throws here, and HttpUrl.get throws on text it cannot
                    // parse as a URL.
                    Intrinsics.checkNotNullParameter(requestUrlValue, "httpUrlString");
                    HttpUrl httpUrlResult = HttpUrl.Companion.get(requestUrlValue);

                    String requestMethodValue;
                    if (cursor.isNull(columnIndexRequestMethod)) {
                        requestMethodValue = null;
                    } else {
                        requestMethodValue = cursor.getString(columnIndexRequestMethod);
                    }

                    String requestHeadersJson;
                    if (cursor.isNull(columnIndexRequestHeaders)) {
                        requestHeadersJson = null;
                    } else {
                        requestHeadersJson = cursor.getString(columnIndexRequestHeaders);
                    }

                    // parseHeaderMap receives the stored text, or null if the column is NULL.
                    Headers2 headersResult = this.mapper.parseHeaderMap(requestHeadersJson);

                    String requestBodyJsonValue;
                    if (cursor.isNull(columnIndexRequestBodyJson)) {
                        requestBodyJsonValue = null;
                    } else {
                        requestBodyJsonValue = cursor.getString(columnIndexRequestBodyJson);
                    }

                    String responseBodyJsonValue;
                    if (!cursor.isNull(columnIndexResponseBodyJson)) {
                        responseBodyJsonValue = cursor.getString(columnIndexResponseBodyJson);
                    } else {
                        responseBodyJsonValue = null;
                    }

                    // The stored milliseconds become an Instant again: 1500 reads back as 1.5
                    // seconds after the epoch.
                    long receivedAtEpochMilli = cursor.getLong(columnIndexReceivedAt);
                    apiResponseMapper.getClass();
                    Instant receivedAtResult = Instant.ofEpochMilli(receivedAtEpochMilli);
                    Intrinsics.checkNotNullExpressionValue(receivedAtResult, "ofEpochMilli(epochMilli)");

                    result = new CachedResponse(
                        httpUrlResult,
                        requestMethodValue,
                        headersResult,
                        requestBodyJsonValue,
                        responseBodyJsonValue,
                        receivedAtResult
                    );
                } else {
                    result = null;
                }

                // setTransactionSuccessful() is reached only after the row is fully mapped; an
                // exception while mapping skips it but still runs both finally blocks.
                this.database.setTransactionSuccessful();
            } finally {
                // The cursor and query are released before endTransaction() runs in the outer
                // finally.
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }

        return result;
    }
}
