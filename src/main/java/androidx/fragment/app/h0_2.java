package androidx.fragment.app;

/**
 * The app's own presenter holder that the shrinker merged into this package: the relocation
 * wizard's view, contract data source, contract links and deep-link resolver, read back by the
 * wizard's click listener.
 */
public final class h0_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public h0_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
