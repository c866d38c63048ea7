/*
 * Declares a callback interface whose invoke maps three arguments to R.
 */
package functions

interface Function3<P1, P2, P3, R> { fun invoke(p1: P1, p2: P2, p3: P3): R }
