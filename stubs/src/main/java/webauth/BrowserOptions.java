// Stand-in for the Auth0 SDK's CustomTabsOptions (web-auth browser options; sign-in, not rebuilt).
// There is no browser here: the sign-in stand-in (AuthenticationActivity) takes its place, so a
// browser always resolves.
package webauth;

import android.content.pm.PackageManager;

public class BrowserOptions {
    public final boolean showTitle;
    public final int toolbarColor;
    public final Object browserPicker;

    public BrowserOptions(boolean showTitle, int toolbarColor, Object browserPicker) {
        this.showTitle = showTitle;
        this.toolbarColor = toolbarColor;
        this.browserPicker = browserPicker;
    }

    /** The package of the browser that would show the page: here the sign-in stand-in's. */
    public String resolveBrowser(PackageManager packageManager) {
        return "com.auth0.android.provider";
    }

    /** The options as the app sets them before a login (Auth0's CustomTabsOptions.Builder). */
    public static final class Builder {
        public boolean showTitle;
        public int toolbarColor;
        public Object browserPicker;

        public BrowserOptions build() {
            return new BrowserOptions(showTitle, toolbarColor, browserPicker);
        }
    }
}
