/*
 * Keeps an opt-out flag in shared preferences and tells registered callbacks when it changes. The
 * listener list and the lock are static, so every instance shares one registry. addListener can
 * push the current value first. setOptedOut stores the value and then calls each callback with it.
 * The returned ListenerRemover unregisters the callback.
 */
package app.events;

import functions.Consumer2;

import consent.OptOutController;

import prefs.AppPreferences;
import prefs.SharedPreferencesStorage;

import storage.PreferenceHolder;

import java.util.Iterator;
import java.util.LinkedList;

public final class OptOutManager implements OptOutController
{
    public static final LinkedList<Consumer2> listeners;
    public static final Object lock;
    public final PreferenceHolder storage;
    
    static {
        listeners = new LinkedList<Consumer2>();
        lock = new Object();
    }
    
    public OptOutManager(final AppPreferences storage) {
        this.storage = storage;
    }
    
    /**
     * When b is true the callback receives the current value before it joins the list.
     */
    public final ListenerRemover addListener(final Consumer2 consumer2, final boolean b) {
        if (b) {
            consumer2.apply(this.isOptedOut());
        }
        synchronized (OptOutManager.lock) {
            OptOutManager.listeners.add(consumer2);
            return new ListenerRemover(consumer2);
        }
    }
    
    public final boolean isOptedOut() {
        synchronized (OptOutManager.lock) {
            // An unset key reads as false, so opting out happens only through setOptedOut.
            return ((SharedPreferencesStorage) this.storage).preferences.getBoolean("KEY_OPT_OUT", false);
        }
    }
    
    public final void setOptedOut(final boolean b) {
        synchronized (OptOutManager.lock) {
            ((SharedPreferencesStorage) this.storage).editor.putBoolean("KEY_OPT_OUT", b).apply();
            final Iterator<Consumer2> iterator = OptOutManager.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().apply(b);
            }
        }
    }
}
