/*
 * Wraps the raw resource id of the bundled libraries JSON; equality and hash depend only on that
 * id, so any two instances are equal.
 */
package libraries

import de.zalnolor.zuhauseplus.R

class AboutLibrariesConfig {

    val jsonResourceId: Int = R.raw.aboutlibraries

    override fun toString(): String = "AboutLibrariesConfig(jsonResourceId=$jsonResourceId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AboutLibrariesConfig) {
            return false
        }
        return jsonResourceId == other.jsonResourceId
    }

    override fun hashCode(): Int = jsonResourceId
}
