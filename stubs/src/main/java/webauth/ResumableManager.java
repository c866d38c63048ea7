// Stand-in for the Auth0 SDK's ResumableManager (sign-in, not rebuilt): a web-auth request that
// waits for the browser to come back with the page it ended on.
package webauth;

import android.net.Uri;

public abstract class ResumableManager {
    public abstract void resume(Uri browserPage);
}
