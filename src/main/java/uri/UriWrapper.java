/*
 * Holds a URI. The copy constructor rebuilds it from the scheme, host, path and fragment only, so
 * the port, user info and query are dropped.
 */
package uri;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriWrapper {

  public final URI uri;

  public UriWrapper(URI uri) {
    this.uri = uri;
  }

  public UriWrapper(UriWrapper uri) throws URISyntaxException {
    this.uri = new URI(uri.uri.getScheme(), uri.uri.getHost(), uri.uri.getPath(), uri.uri.getFragment());
  }
}
