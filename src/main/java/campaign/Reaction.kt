/*
 * Lists the reaction states a Campaign can hold.
 */
package campaign

enum class Reaction {
    NO_REACTION, JOINED, DECLINED, FINISHED
}
