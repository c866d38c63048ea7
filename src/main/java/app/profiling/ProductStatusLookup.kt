package app.profiling

import app.permissions.PermissionInformation
import app.permissions.PermissionState

/**
 * Find the matching status of a product in a [PermissionInformation].
 */
class ProductStatusLookup(val lookupKey: String) : (PermissionInformation) -> PermissionState {

    /**
     * The first permission whose purposeName equals lookupKey wins. With no match the result is
     * UNKNOWN, not an error.
     */
    override fun invoke(permissionInformation: PermissionInformation): PermissionState {
        return permissionInformation.permissions.find { permission ->
            permission.purposeName == lookupKey
        }?.state ?: PermissionState.UNKNOWN
    }
}
