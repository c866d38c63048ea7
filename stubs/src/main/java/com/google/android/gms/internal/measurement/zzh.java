// Stand-in for play-services-measurement's zzh (Google's own shrunk name; measurement is not in
// the served Play services AARs): zzh(name, count, arguments) checks that an operation got exactly
// count arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(
                    String.format("%s operation requires %s parameters found %s", name, count, arguments.size()));
        }
    }
}
