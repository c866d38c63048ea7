package app.meterreading3

import androidx.fragment.app.Fragment
import app.ui2.FragmentParentSequence
import java.util.NoSuchElementException

/**
 * Looks through this fragment, its parents and its activity for a [DependencyContainer]
 * whose dependency is an instance of [c].
 */
fun <T> Fragment.resolveDependency(c: Class<T>): T =
    (FragmentParentSequence(this) + requireActivity())
        .filter { it is DependencyContainer }
        .map { (it as DependencyContainer).dependency }
        .filterIsInstance(c)
        .firstOrNull()
        ?: throw NoSuchElementException("No dependency found for $c")

/**
 * Looks through this fragment, its parents and its activity for one that is itself an
 * instance of [c].
 */
fun <T> Fragment.resolveDependencyDirect(c: Class<T>): T =
    (FragmentParentSequence(this) + requireActivity())
        .filterIsInstance(c)
        .firstOrNull()
        ?: throw NoSuchElementException("No dependency found for $c")
