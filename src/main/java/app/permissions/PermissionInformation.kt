/*
 * Wraps the list of special permissions with their states.
 */
package app.permissions

data class PermissionInformation(
    val permissions: List<SpecialPermission>,
)
