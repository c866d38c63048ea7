// Stand-in for MPAndroidChart's OnChartValueSelectedListener (shrunk name l9.d_2; MPAndroidChart
// is not served): a(entry, highlight) when a tap selects a value, b() when it selects none.
package l9;

public interface d_2 {
    void a(f9.i_2 entry, h9.c_2 highlight);

    void b();
}
