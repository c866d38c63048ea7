/*
 * Single-method contract that maps one string to another, usable as a lambda.
 */
package app.format

fun interface StringFormatter {
    fun format(input: String): String
}
