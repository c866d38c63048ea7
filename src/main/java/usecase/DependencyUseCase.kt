/*
 * Holds a repository reference and nests the result type that wraps a library list.
 */
package usecase

import libraries.LibraryDataSource
import licensing.Library

class DependencyUseCase(val appDependencyRepository: LibraryDataSource) {

    public data class UseCaseResult(
        val dependencies: List<Library>
    )
}
