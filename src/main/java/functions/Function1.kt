/*
 * Declares a callback interface whose invoke maps one argument to R.
 */
package functions

interface Function1<P1, R> { fun invoke(p1: P1): R }
