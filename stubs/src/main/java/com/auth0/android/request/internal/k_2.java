// Stand-in for the Auth0 SDK's ThreadSwitcher (shrunk name k_2; sign-in, not rebuilt): a(runnable)
// runs a callback on the main thread, b(request) runs a request in the background.
package com.auth0.android.request.internal;

public interface k_2 {
    void a(Runnable runnable);

    void b(a_2 request);
}
