/*
 * Lists whether a permission was granted or denied, manually or automatically.
 */
package app.calendar

enum class PermissionGrantState {
    GRANTED_MANUAL,
    GRANTED_AUTOMATIC,
    DENIED_MANUAL,
    DENIED_AUTOMATIC
}
