// Stand-in for Tink's AndroidKeysetManager (inlined in the app under this name): a keyset kept under
// a name in a preferences file, read there or made and stored on first use. The real one wraps the
// keyset with an Android Keystore master key; a JVM host has no Keystore, so the master key reads as
// absent and the keyset (one random 256-bit key) is stored as it is, as the real one does then.
package keysets;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import crypto.Aead;
import crypto.DeterministicAead;

public final class KeysetHolder {
    public final KeysetManager keysetManager;

    public KeysetHolder(Builder builder) {
        this.keysetManager = builder.keysetManager;
    }

    public static final class Builder {
        public String keyTemplate;
        public String masterKeyUri;
        public Object masterKey;
        public KeysetManager keysetManager;
        private SharedPreferences preferences;
        private String keysetName;

        public Builder withSharedPref(Context context, String keysetName, String prefFileName) {
            this.preferences = context.getApplicationContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
            this.keysetName = keysetName;
            return this;
        }

        /** The Keystore master key of masterKeyUri: none on a host without a Keystore. */
        public Object readMasterKey() {
            return null;
        }

        public KeysetManager readOrGenerateKeyset() {
            String stored = preferences.getString(keysetName, null);
            byte[] key;
            if (stored != null) {
                key = Base64.decode(stored, Base64.NO_WRAP);
            } else {
                key = new byte[32];
                new SecureRandom().nextBytes(key);
                preferences.edit().putString(keysetName, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
            }
            return new KeysetManager(new KeysetHandle(keyTemplate, key));
        }
    }

    public static final class KeysetManager {
        private final KeysetHandle handle;

        KeysetManager(KeysetHandle handle) {
            this.handle = handle;
        }

        public KeysetHandle keysetHandle() {
            return handle;
        }
    }

    public static final class KeysetHandle {
        public final String keyTemplate;
        private final byte[] key;

        KeysetHandle(String keyTemplate, byte[] key) {
            this.keyTemplate = keyTemplate;
            this.key = key;
        }

        /** The keyset's primitive of the type asked for (Aead or DeterministicAead). */
        public <P> P getPrimitive(Class<P> type) {
            return type.cast(new Primitive(keyTemplate, key.clone()));
        }
    }

    static final class Primitive implements Aead, DeterministicAead {
        final String keyTemplate;
        final byte[] key;

        Primitive(String keyTemplate, byte[] key) {
            this.keyTemplate = keyTemplate;
            this.key = key;
        }
    }
}
