// Stand-in for Tink's AeadConfig (inlined in the app under this name): registers the AEAD key
// manager and wrapper with crypto.Registry.
package aead;

import crypto.Registry;

public final class AeadConfig {
    private AeadConfig() {
    }

    public static void register() {
        Registry.registerKeyManager(new AeadConfig.KeyManager(), true);
    }

    static final class KeyManager {
    }
}
