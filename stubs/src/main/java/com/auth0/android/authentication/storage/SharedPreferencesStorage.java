// Stand-in for the Auth0 SDK's SharedPreferencesStorage (sign-in, not rebuilt): Storage in the
// app's shared preferences "com.auth0.authentication.storage".
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage implements Storage {
    private final SharedPreferences preferences;

    public SharedPreferencesStorage(Context context) {
        this.preferences = context.getSharedPreferences("com.auth0.authentication.storage", Context.MODE_PRIVATE);
    }

    @Override
    public void store(String name, String value) {
        preferences.edit().putString(name, value).apply();
    }

    @Override
    public void store(String name, Long value) {
        // A null value unboxes here and throws, whereas the SDK's storage removes the entry
        // instead.
        preferences.edit().putLong(name, value).apply();
    }

    @Override
    public String retrieveString(String name) {
        return preferences.getString(name, null);
    }

    @Override
    public Long retrieveLong(String name) {
        return preferences.contains(name) ? preferences.getLong(name, 0L) : null;
    }

    @Override
    public void remove(String name) {
        preferences.edit().remove(name).apply();
    }
}
