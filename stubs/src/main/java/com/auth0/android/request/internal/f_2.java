// Stand-in for the Auth0 SDK's JsonAdapter (shrunk name f_2; sign-in, not rebuilt): a(reader)
// reads one value from JSON.
package com.auth0.android.request.internal;

import java.io.IOException;
import java.io.Reader;

public interface f_2<T> {
    T a(Reader reader) throws IOException;
}
