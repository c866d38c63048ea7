/*
 * Gives the first element when every element is the same string; otherwise, including for an empty
 * list, gives empty.
 */
package app.consumption4;

import java.util.Optional;

import java.util.List;

public final class SingleValueHelper {
    public static Optional<String> findSingleValue(List<String> list) {
        return list.stream().distinct().count() == 1 ? Optional.of(list.get(0)) : Optional.empty();
    }
}
