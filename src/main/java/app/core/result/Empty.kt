/*
 * Singleton marker object with a fixed string form.
 */
package app.core.result

public object Empty {
    override fun toString(): String = "jo.h"
}
