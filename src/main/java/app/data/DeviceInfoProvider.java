/*
 * Exposes EncryptedPreferences as a PreferenceHolder, adding nothing beyond passing the context to
 * the parent constructor.
 */
package app.data;

import android.content.Context;

import storage.PreferenceHolder;

public class DeviceInfoProvider extends EncryptedPreferences implements PreferenceHolder {
    public DeviceInfoProvider(Context context) {
        super(context);
    }
}
