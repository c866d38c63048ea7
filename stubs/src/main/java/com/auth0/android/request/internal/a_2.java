// Stand-in for the Auth0 SDK's background request (shrunk name a_2; sign-in, not rebuilt): work
// that a thread switcher runs off the main thread.
package com.auth0.android.request.internal;

public abstract class a_2 implements Runnable {
}
