package com.bravara.zuhauseplus.data.appapi.cache;

import app.cache2.CacheDao;
import app.cache2.ResponseCacheDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l2.e_2;
import l2.k_2;
import l2.r_2;
import l2.s_2;

import o2.c_2;
import o2.d_2;

public final class ApiCacheDatabase_Impl extends ApiCacheDatabase {

    public volatile ResponseCacheDao_Impl cacheDao;

    @Override
    public final k_2 h() {
        return new k_2(this, new HashMap(0), new HashMap(0), "CachedResponse");
    }

    @Override
    public final r2.b_2 i(e_2 configuration) {
        s_2 callback = new s_2(configuration, new s_2.a_2(2) {
            @Override // l2.s_2.a_2
            public final void a(s2.a_2 db) {
                // The primary key is url, method and body JSON. requestHeaders is not part of it,
                // so requests that differ only in headers share one row.
                db.i("CREATE TABLE IF NOT EXISTS `CachedResponse` (`requestUrl` TEXT NOT NULL, `requestMethod` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `requestBodyJson` TEXT NOT NULL, `responseBodyJson` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, PRIMARY KEY(`requestUrl`, `requestMethod`, `requestBodyJson`))");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash equals the first hash passed with the callback below; a schema change
                // must update both together.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58f70155782bb60b99d908d4a8adcf70')");
            }

            @Override // l2.s_2.a_2
            public final void b(s2.a_2 db) {
                // Drops the table, and every cached response with it.
                db.i("DROP TABLE IF EXISTS `CachedResponse`");
                List<r_2.b_2> list = ApiCacheDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override // l2.s_2.a_2
            public final void c() {
                List<r_2.b_2> list = ApiCacheDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override // l2.s_2.a_2
            public final void d(s2.a_2 db) {
                // The handle is stored before n(db) runs and before the registered callbacks
                // receive it.
                ApiCacheDatabase_Impl.this.a = db;
                ApiCacheDatabase_Impl.this.n(db);
                List<r_2.b_2> list = ApiCacheDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override // l2.s_2.a_2
            public final void e() {
            }

            @Override // l2.s_2.a_2
            public final void f(s2.a_2 db) {
                c_2.a(db);
            }

            @Override // l2.s_2.a_2
            public final s_2.b_2 g(s2.a_2 db) {
                // The fourth argument is each column's position in the primary key, zero for none:
                // requestUrl 1, requestMethod 2, requestBodyJson 3, matching the CREATE order.
                HashMap map = new HashMap(6);
                map.put("requestUrl", new d_2.a_2("requestUrl", "TEXT", true, 1, null, 1));
                map.put("requestMethod", new d_2.a_2("requestMethod", "TEXT", true, 2, null, 1));
                map.put("requestHeaders", new d_2.a_2("requestHeaders", "TEXT", true, 0, null, 1));
                map.put("requestBodyJson", new d_2.a_2("requestBodyJson", "TEXT", true, 3, null, 1));
                map.put("responseBodyJson", new d_2.a_2("responseBodyJson", "TEXT", true, 0, null, 1));
                map.put("receivedAt", new d_2.a_2("receivedAt", "INTEGER", true, 0, null, 1));
                d_2 expected = new d_2("CachedResponse", map, new HashSet(0), new HashSet(0));
                d_2 found = d_2.a(db, "CachedResponse");
                // Any column difference from the live table yields false, with both descriptions
                // in the message.
                if (expected.equals(found)) {
                    return new s_2.b_2(null, true);
                }
                return new s_2.b_2("CachedResponse(com.bravara.zuhauseplus.data.appapi.cache.CachedResponse).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }, "58f70155782bb60b99d908d4a8adcf70", "79011c27eee9cb79142b120346ed9412");
        r2.b_2.b_3.a_2 builder = new r2.b_2.b_3.a_2(configuration.b);
        builder.b = configuration.c;
        builder.c = callback;
        return configuration.a.a(builder.a());
    }

    @Override
    public final List j() {
        return Arrays.asList(new m2.b_2[0]);
    }

    @Override
    public final Set<Class<? extends m2.a_2>> k() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        HashMap map = new HashMap();
        map.put(CacheDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.bravara.zuhauseplus.data.appapi.cache.ApiCacheDatabase
    public final CacheDao cacheDao() {
        ResponseCacheDao_Impl responseCacheDao_Impl;
        // The volatile field lets this unlocked read see a complete DAO, and the recheck under the
        // lock keeps racing threads to one instance.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new ResponseCacheDao_Impl(this);
            }
            responseCacheDao_Impl = this.cacheDao;
        }
        return responseCacheDao_Impl;
    }
}
