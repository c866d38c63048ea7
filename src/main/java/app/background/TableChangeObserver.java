package app.background;

import java.util.Set;

import kn.p_2;

import l2.k_2;

import wn.a0_2;

/**
 * Emits the same ChangeSignal for any change to the watched tables. The set of changed table names
 * is ignored.
 */
public final class TableChangeObserver extends k_2.c_2 {
    public final p_2 emitter;

    public TableChangeObserver(String[] strArr, a0_2.a_2 emitter) {
        super(strArr);
        this.emitter = emitter;
    }

    @Override
    public final void a(Set<String> set) {
        ((a0_2.a_2) this.emitter).b(ChangeSignal.INSTANCE);
    }
}
