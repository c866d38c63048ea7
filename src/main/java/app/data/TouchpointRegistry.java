/*
 * Keeps an untyped set of entries, reachable through a static instance field.
 */
package app.data;

import java.util.HashSet;

public final class TouchpointRegistry {
    public static TouchpointRegistry instance;
    public HashSet entries = new HashSet();

}
