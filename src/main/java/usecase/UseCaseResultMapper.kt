/*
 * A function object that wraps the given library list, as is, in DependencyUseCase.UseCaseResult;
 * an empty list gives an empty result.
 */
package usecase

import licensing.Library

object UseCaseResultMapper :
    (List<Library>) -> DependencyUseCase.UseCaseResult {

    override fun invoke(libraries: List<Library>): DependencyUseCase.UseCaseResult =
        DependencyUseCase.UseCaseResult(
            dependencies = libraries
        )

}
