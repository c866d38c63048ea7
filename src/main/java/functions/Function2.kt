/*
 * Declares a callback interface whose invoke maps two arguments to R.
 */
package functions

interface Function2<P1, P2, R> { fun invoke(p1: P1, p2: P2): R }
