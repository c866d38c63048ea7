// Stand-in for the Quatato feedback SDK's reflection helper (the SDK is not served).
package listeners;

import java.lang.reflect.Field;

public final class ReflectionHelper {
    /** The field declared by the class or one of its superclasses, or null. */
    public static Field findField(Class type, String name) {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The value of the named field of target, or null when it can't be read. */
    public static Object read(Object target, String name) {
        if (target == null) {
            return null;
        }
        Field field = findField(target.getClass(), name);
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
