package prisavia

import android.view.View

class CommunicationChannelViewModel(val channelId: String, val labelHtml: String) {
    /**
     * Each instance takes a fresh view id, so two equal instances can still differ here.
     */
    val generatedId: Int = View.generateViewId()

    override fun toString(): String {
        return "CommunicationChannelViewModel(channelId=$channelId, labelHtml=$labelHtml)"
    }

    /**
     * Equality uses only channelId and labelHtml; generatedId is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationChannelViewModel) return false

        if (channelId != other.channelId) return false
        if (labelHtml != other.labelHtml) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, result = 31 * channelId.hashCode() + labelHtml.hashCode().
        var result = channelId.hashCode()
        result = 31 * result + labelHtml.hashCode()
        return result
    }
}
