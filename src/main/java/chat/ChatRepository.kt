/*
 * Declares an empty repository type with no members to implement.
 */
package chat

interface ChatRepository
