/*
 * Holds the client that prepares and opens the chat, and the two results of opening it.
 */
package feedback

/** The in-app support chat. */
class SupportChat(val client: Client) {
    interface Client {
        fun prepare()
        fun open()
    }

    sealed class Result {
        object Opened : Result()
        object PendingMessage : Result()
    }
}
