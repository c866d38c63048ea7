package de.zalnolor.incontrol.application.entry.registrationverificationrequest

/**
 * Whether a channel is chosen: the send button of the channel screen is enabled for any checked
 * radio button id, not for -1 (nothing checked).
 */
object ChannelLabelMapper : (Int) -> Boolean {
    override fun invoke(radioButtonId: Int): Boolean = radioButtonId != -1
}
