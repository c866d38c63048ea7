// Stand-in for play-services-measurement's zzbl (Google's own shrunk name; measurement is not in
// the served Play services AARs): an enum of expression operations; the app reads only a constant's
// name and names no constant.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
