/*
 * The three states a special permission can report.
 */
package app.permissions

enum class PermissionState {
    REVOKED,
    ACTIVE,
    UNKNOWN
}
