package app.meterreading3

/**
 * A host (activity or fragment) that hands its [dependency] to the fragments it shows; see
 * resolveDependency.
 */
interface DependencyContainer {
    val dependency: Any
}
