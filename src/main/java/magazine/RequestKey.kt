package magazine

/**
 * The host of the magazine article (its dependency, see resolveDependency): leaves the article.
 */
interface RequestKey {
    fun back()
}
