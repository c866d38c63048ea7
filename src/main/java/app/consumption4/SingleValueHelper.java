package app.consumption4;

import j$.util.Collection$_EL;
import j$.util.Optional;

import java.util.List;

public final class SingleValueHelper {
    /**
     * Returns the first entry only when all entries are equal. An empty list has a distinct count
     * of 0 and gives empty.
     */
    public static Optional<String> findSingleValue(List<String> list) {
        return Collection$_EL.stream(list).distinct().count() == 1 ? Optional.of(list.get(0)) : Optional.empty();
    }
}
