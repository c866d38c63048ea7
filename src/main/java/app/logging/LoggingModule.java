package app.logging;

/**
 * The logging module that the application's module holder (app.injection.ApplicationModules) keeps.
 * Nothing reads a binding from it.
 */
public final class LoggingModule {
}
