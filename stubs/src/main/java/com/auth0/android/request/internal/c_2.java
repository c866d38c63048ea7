// Stand-in for the Auth0 SDK's CommonThreadSwitcher (shrunk name c_2; sign-in, not rebuilt): the one
// thread switcher of the SDK, which passes everything to its delegate a; b.a() is its getInstance().
// Without another delegate, callbacks go to the main looper and requests to a background thread.
package com.auth0.android.request.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 implements k_2 {
    public static final class b {
        private static final c_2 instance = new c_2();

        private b() {
        }

        public static c_2 a() {
            return instance;
        }
    }

    public k_2 a = new k_2() {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ExecutorService background = Executors.newSingleThreadExecutor();

        @Override
        public void a(Runnable runnable) {
            mainHandler.post(runnable);
        }

        @Override
        public void b(a_2 request) {
            background.execute(request);
        }
    };

    @Override
    public void a(Runnable runnable) {
        a.a(runnable);
    }

    @Override
    public void b(a_2 request) {
        a.b(request);
    }
}
