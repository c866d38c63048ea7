/*
 * A `() -> Unit` callback whose invoke does nothing, for places that need an action but want no
 * effect.
 */
package app.navigation2

object EmptyPersonalDrawerAction : () -> Unit {
    override fun invoke() {
    }
}
