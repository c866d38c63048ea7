package app.storage;

/**
 * The preferences module that the application's module holder (app.injection.ApplicationModules) keeps.
 * Nothing reads a binding from it.
 */
public final class PreferencesModule {
}
