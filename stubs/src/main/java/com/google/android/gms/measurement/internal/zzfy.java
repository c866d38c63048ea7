// Stand-in for play-services-measurement's zzfy (Google's own shrunk name; measurement is not in
// the served Play services AARs): the measurement service, whose zzay() is its logger; the
// logger's zzk() channel writes a message to the log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfy {
    public static final class Logger {
        public Channel zzk() {
            return new Channel();
        }
    }

    public static final class Channel {
        public void zza(String message) {
            Log.w("FA", message);
        }
    }

    public Logger zzay() {
        return new Logger();
    }
}
