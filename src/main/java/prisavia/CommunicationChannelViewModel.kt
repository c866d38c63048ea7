/*
 * Holds a channel id and label together with a view id made for its radio button, while equality
 * and hashing depend on id and label only.
 */
package prisavia

import android.view.View

class CommunicationChannelViewModel(val id: String, val label: String) {
    /**
     * Each instance gets its own generated id, so two equal instances still carry different
     * radioButtonId values.
     */
    val radioButtonId: Int = View.generateViewId()

    override fun toString(): String {
        return "CommunicationChannelViewModel(id=$id, label=$label)"
    }

    /**
     * Equality uses only id and label; radioButtonId is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationChannelViewModel) return false

        if (id != other.id) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, result = 31 * id.hashCode() + label.hashCode().
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }
}
