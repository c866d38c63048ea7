/*
 * Declares a single method that returns a Java class object.
 */
package ko

interface b_2 {
    fun a(): Class<*>
}
