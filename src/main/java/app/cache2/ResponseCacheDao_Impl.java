package app.cache2;

import android.database.Cursor;

import j$.time.Instant;

import app.http.Headers2;
import app.mapper.ApiResponseMapper;

import l2.h_2;
import l2.r_2;
import l2.t_2;

import o2.b_2;

import okhttp3.HttpUrl;

import r2.e_2;

/**
 * Maps CachedResponse rows to and from the CachedResponse table; URLs, headers and instants pass
 * through the mapper so that insert and find store and compare the same string and number forms.
 */
public final class ResponseCacheDao_Impl implements CacheDao {
    public final r_2 database;

    public final ApiResponseMapper mapper;
    public final h_2 insertionAdapter;
    public final DeleteByUrlQuery deleteByUrlQuery;
    public final DeleteAllQuery deleteAllQuery;

    public ResponseCacheDao_Impl(r_2 database) {
        this.mapper = new ApiResponseMapper(4);
        this.database = database;
        // Binds one CachedResponse to the six placeholders of the insert statement; the indexes
        // 1..6 must follow the column order in b().
        this.insertionAdapter = new h_2(database) {
            @Override
            public final void d(e_2 statement, Object object) {
                CachedResponse cachedResponse = (CachedResponse) object;
                ApiResponseMapper mapper = ResponseCacheDao_Impl.this.mapper;
                HttpUrl httpUrl = cachedResponse.requestUrl;
                mapper.getClass();
                uo.h_2.f(httpUrl, "httpUrl");
                String httpUrl2 = httpUrl.toString();
                if (httpUrl2 == null) {
                    statement.a0(1);
                } else {
                    statement.j(1, httpUrl2);
                }
                String str = cachedResponse.requestMethod;
                if (str == null) {
                    statement.a0(2);
                } else {
                    statement.j(2, str);
                }
                ApiResponseMapper apiResponseMapper = ResponseCacheDao_Impl.this.mapper;
                Headers2 headers2 = cachedResponse.requestHeaders;
                apiResponseMapper.getClass();
                uo.h_2.f(headers2, "headerMap");
                // Headers are stored as their toString() form, and find() binds the same form, so
                // a lookup only matches when that string is identical.
                statement.j(3, headers2.toString());
                String str2 = cachedResponse.requestBodyJson;
                if (str2 == null) {
                    statement.a0(4);
                } else {
                    statement.j(4, str2);
                }
                String str3 = cachedResponse.responseBodyJson;
                if (str3 == null) {
                    statement.a0(5);
                } else {
                    statement.j(5, str3);
                }
                ApiResponseMapper apiResponseMapper2 = ResponseCacheDao_Impl.this.mapper;
                Instant instant = cachedResponse.receivedAt;
                apiResponseMapper2.getClass();
                uo.h_2.f(instant, "instant");
                // Stored as epoch milliseconds, e.g. one second after the epoch is stored as 1000.
                statement.B(6, instant.toEpochMilli());
            }

            // A row that conflicts with a uniqueness constraint on the table is replaced instead
            // of making the insert fail.
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `CachedResponse` (`requestUrl`,`requestMethod`,`requestHeaders`,`requestBodyJson`,`responseBodyJson`,`receivedAt`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteByUrlQuery = new DeleteByUrlQuery(database);
        this.deleteAllQuery = new DeleteAllQuery(database);
    }

    /**
     * Removes every cached response. m() and the statement release run in finally, so they happen
     * even if the delete throws; p() is reached only when it succeeds.
     */
    @Override // app.cache2.CacheDao
    public final void clear() {
        this.database.e();
        e_2 statement = this.deleteAllQuery.a();
        this.database.f();
        try {
            statement.p();
            this.database.p();
        } finally {
            this.database.m();
            this.deleteAllQuery.c(statement);
        }
    }

    @Override // app.cache2.CacheDao
    public final void insert(CachedResponse cachedResponse) {
        // Same call order as clear(): e, f, then p only after the insert returns, with m always
        // run in finally.
        this.database.e();
        this.database.f();
        try {
            this.insertionAdapter.e(cachedResponse);
            this.database.p();
        } finally {
            this.database.m();
        }
    }

    /**
     * urlPattern is a LIKE pattern, so % and _ act as wildcards. A null pattern binds NULL, and
     * LIKE NULL matches no row, so nothing is deleted.
     */
    @Override // app.cache2.CacheDao
    public final void deleteByUrl(String urlPattern) {
        this.database.e();
        e_2 statement = this.deleteByUrlQuery.a();
        if (urlPattern == null) {
            statement.a0(1);
        } else {
            statement.j(1, urlPattern);
        }
        this.database.f();
        try {
            statement.p();
            this.database.p();
        } finally {
            this.database.m();
            this.deleteByUrlQuery.c(statement);
        }
    }

    /**
     * Returns the newest row whose URL, method, headers and request body all match, or null when
     * none does.
     */
    @Override // app.cache2.CacheDao
    public final CachedResponse find(HttpUrl url, String requestMethod, Headers2 requestHeaders, String requestBodyJson) {
        // IS is used instead of = so that a NULL argument matches a NULL column; with =, a null
        // method or body would never match. ORDER BY receivedAt DESC with LIMIT 1 picks the latest
        // entry among duplicates.
        t_2 query = t_2.l(4,
            "\n        SELECT *\n" +
            "        FROM CachedResponse\n" +
            "        WHERE requestUrl IS ?\n" +
            "            AND requestMethod IS ?\n" +
            "            AND requestHeaders IS ?\n" +
            "            AND requestBodyJson IS ?\n" +
            "        ORDER BY receivedAt DESC\n" +
            "        LIMIT 1\n" +
            "        ");

        ApiResponseMapper mapper = this.mapper;
        mapper.getClass();
        uo.h_2.f(url, "httpUrl");
        String httpUrl = url.toString();
        if (httpUrl == null) {
            query.a0(1);
        } else {
            query.j(1, httpUrl);
        }
        if (requestMethod == null) {
            query.a0(2);
        } else {
            query.j(2, requestMethod);
        }
        ApiResponseMapper apiResponseMapper = this.mapper;
        apiResponseMapper.getClass();
        uo.h_2.f(requestHeaders, "headerMap");
        query.j(3, requestHeaders.toString());
        if (requestBodyJson == null) {
            query.a0(4);
        } else {
            query.j(4, requestBodyJson);
        }
        this.database.e();
        this.database.f();

        CachedResponse result;

        try {
            r_2 db = this.database;
            // Columns are looked up by name below, so the order of columns returned by SELECT *
            // does not matter.
            Cursor cursor = db.o(query);

            try {
                int columnIndexRequestUrl = b_2.a(cursor, "requestUrl");
                int columnIndexRequestMethod = b_2.a(cursor, "requestMethod");
                int columnIndexRequestHeaders = b_2.a(cursor, "requestHeaders");
                int columnIndexRequestBodyJson = b_2.a(cursor, "requestBodyJson");
                int columnIndexResponseBodyJson = b_2.a(cursor, "responseBodyJson");
                int columnIndexReceivedAt = b_2.a(cursor, "receivedAt");

                if (cursor.moveToFirst()) {
                    String requestUrlValue;
                    if (cursor.isNull(columnIndexRequestUrl)) {
                        requestUrlValue = null;
                    } else {
                        requestUrlValue = cursor.getString(columnIndexRequestUrl);
                    }

                    ApiResponseMapper innerMapper = this.mapper;
                    innerMapper.getClass();
                    uo.h_2.f(requestUrlValue, "httpUrlString");
                    // HttpUrl.get throws IllegalArgumentException on a string that is not a valid
                    // http or https URL, so a malformed stored URL makes find() throw instead of
                    // returning null.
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

                    this.mapper.getClass();
                    Headers2 headersResult = ApiResponseMapper.parseHeaderMap(requestHeadersJson);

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

                    long receivedAtEpochMilli = cursor.getLong(columnIndexReceivedAt);
                    apiResponseMapper.getClass();
                    Instant receivedAtResult = Instant.ofEpochMilli(receivedAtEpochMilli);
                    uo.h_2.e(receivedAtResult, "ofEpochMilli(epochMilli)");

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

                // p() is reached only after the row is fully mapped; an exception while mapping
                // skips it but still runs both finally blocks.
                this.database.p();
            } finally {
                // The cursor and query are released before m() runs in the outer finally.
                cursor.close();
                query.release();
            }
        } finally {
            this.database.m();
        }

        return result;
    }
}
