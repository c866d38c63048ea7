package co;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.throwing.g_2;

/**
 * Adds two abstract methods to Observable; every subclass must implement both a and b.
 */
public abstract class a_2<T> extends Observable<T> {

	public abstract void a(g_2<? super Disposable> consumer);

	public abstract void b();
}
