package app.messagecenter

/**
 * Listener kept in the Airship channel's listener list (see ChannelListenerDisposable).
 */
interface ChannelListener
