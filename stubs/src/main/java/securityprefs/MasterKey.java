// Stand-in for androidx.security-crypto's MasterKey (inlined in the app under this name): the
// master key of the encrypted preferences, which the real one creates in the Android Keystore. A
// JVM host has no Keystore, so only the key's alias is kept; nothing is wrapped with it.
package securityprefs;

import android.content.Context;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    public final String keyAlias;

    MasterKey(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    public static final class Builder {
        public final Context context;
        public final String keyAlias;
        /** A KeyGenParameterSpec set instead of a key scheme; none is set by the app. */
        public Object keyGenParameterSpec;
        /** The key scheme (1 = AES256_GCM, the only one). */
        public int keyScheme;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.context = context.getApplicationContext();
            this.keyAlias = keyAlias;
        }

        public MasterKey build() {
            if (keyScheme == 0 && keyGenParameterSpec == null) {
                throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
            }
            return new MasterKey(keyAlias);
        }
    }
}
