/*
 * Pairs a permission's optional purpose name with its state.
 */
package app.permissions

data class SpecialPermission(val purposeName: String?, val state: PermissionState)
