/*
 * Mutable copy of string parameters where setting a null value removes the entry.
 */
package auth

class ParameterMap(parameters: Map<String, String>) {

    val parameters = parameters.toMutableMap()

    companion object

    fun setParameter(name: String, value: String?) {
        if (value != null) parameters[name] = value else parameters.remove(name)
    }
}
