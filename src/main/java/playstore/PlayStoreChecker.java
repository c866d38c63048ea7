/*
 * Reports whether either of two store package names is installed, checking the package manager on
 * the first call and caching the answer in a static field.
 */
package playstore;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayStoreChecker {
    /**
     * Null until the first call, then holds the answer for every later call, so later installs or
     * removals are not seen.
     */
    public static Boolean playStoreInstalled;
    public static Boolean vendingCache;

    public static boolean isPlayStoreInstalled(Context context) {
        if (playStoreInstalled == null) {
            boolean z = true;
            boolean hasVending = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves the flag false.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                hasVending = true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            // The second name is checked only when the first is missing, and z ends false only if
            // both are absent.
            if (!hasVending) {
                boolean hasMarket = false;
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", 0);
                    hasMarket = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (!hasMarket) {
                    z = false;
                }
            }
            playStoreInstalled = Boolean.valueOf(z);
        }
        return playStoreInstalled.booleanValue();
    }
}
