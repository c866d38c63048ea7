package co;

import kn.n_2;

import ln.c_2;

import app.util.throwing.g_2;

/**
 * Adds two abstract methods to n_2; every subclass must implement both a and b.
 */
public abstract class a_2<T> extends n_2<T> {

	public abstract void a(g_2<? super c_2> consumer);

	public abstract void b();
}
