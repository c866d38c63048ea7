// Stand-in for the OAuth request the Quatato feedback SDK signs (the SDK and its OAuth library are
// not served): the parts of an HTTP request that an OAuth 1 signature covers and the header it sets.
package oauthrequest;

import java.io.IOException;
import java.io.InputStream;

public interface FirstSessionHandler {
    String getContentType();

    String getHeader(String name);

    InputStream getMessagePayload() throws IOException;

    String getMethod();

    String getRequestUrl();

    void setHeader(String name, String value);

    void setRequestUrl(String url);

    Object unwrap();
}
