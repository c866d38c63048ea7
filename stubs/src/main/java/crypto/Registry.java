// Stand-in for Tink's Registry (inlined in the app under this name): the key managers and primitive
// wrappers registered, each kept once.
package crypto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    private static final Map<Class<?>, Object> KEY_MANAGERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> WRAPPERS = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static void registerKeyManager(Object keyManager, boolean newKeyAllowed) {
        KEY_MANAGERS.putIfAbsent(keyManager.getClass(), keyManager);
    }

    public static void registerPrimitiveWrapper(Object wrapper) {
        WRAPPERS.putIfAbsent(wrapper.getClass(), wrapper);
    }

    public static boolean isRegistered(Class<?> type) {
        return KEY_MANAGERS.containsKey(type) || WRAPPERS.containsKey(type);
    }
}
