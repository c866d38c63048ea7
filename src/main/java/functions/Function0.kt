/*
 * Declares a callback interface whose invoke takes no arguments.
 */
package functions

interface Function0<R> { fun invoke(): R }
