/*
 * Holds a repository and nests a sealed lookup result: either a found License or NotFound.
 */
package usecase

import libraries.LibraryDataSource
import licensing.License

class LicenseLookup(val appDependencyRepository: LibraryDataSource) {

    sealed class LookupResult {

        data class Found(val license: License) : LookupResult()

        object NotFound : LookupResult()
    }
}
