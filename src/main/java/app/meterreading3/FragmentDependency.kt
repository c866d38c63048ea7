package app.meterreading3

import androidx.fragment.app.Fragment
import app.ui2.FragmentParentSequence
import java.util.NoSuchElementException

/**
 * Looks through the parents of [fragment] and its activity for a [DependencyContainer]
 * whose dependency is an instance of [c].
 */
fun <T> resolveDependency(fragment: Fragment, c: Class<T>): T =
    (FragmentParentSequence(fragment) + fragment.requireActivity())
        .filter { it is DependencyContainer }
        .map { (it as DependencyContainer).dependency }
        .filterIsInstance(c)
        .firstOrNull()
        ?: throw NoSuchElementException("No dependency found for $c")

/**
 * Looks through the parents of [fragment] and its activity for one that is itself an
 * instance of [c].
 */
fun <T> resolveDependencyDirect(fragment: Fragment, c: Class<T>): T =
    (FragmentParentSequence(fragment) + fragment.requireActivity())
        .filterIsInstance(c)
        .firstOrNull()
        ?: throw NoSuchElementException("No dependency found for $c")

/**
 * [resolveDependencyDirect] under the name Java callers use (FaqContactInfoFragment).
 */
fun <T> getDependency(fragment: Fragment, c: Class<T>): T = resolveDependencyDirect(fragment, c)
