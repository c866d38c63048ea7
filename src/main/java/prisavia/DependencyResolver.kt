package prisavia

import androidx.fragment.app.Fragment
import app.meterreading3.resolveDependency

/**
 * Finds what a fragment's hosts hand it of type [c], as [resolveDependency] does.
 */
object DependencyResolver {
    fun <T> resolve(fragment: Fragment, c: Class<T>): T = resolveDependency(fragment, c)
}
