package rx.function

/**
 * Marker interface without members.
 */
interface Marker<T>
