package app.meterreading3

/**
 * Base of the general events a BaseViewModel posts to its UiEventHandler (progress, permissions,
 * state messages).
 */
abstract class Event
