package usecase

import libraries.LibraryDataSource
import licensing.Library

internal class DependencyUseCase(private val appDependencyRepository: LibraryDataSource) {

    /**
     * Wraps the dependency list that UseCaseResultMapper passes in unchanged.
     */
    public data class UseCaseResult(
        val dependencies: List<Library>
    )
}
