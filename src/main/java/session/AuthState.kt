package session

/**
 * Which stored session MekSessionManagerImpl reads: CLEARED reads the mEK session first, then the
 * App API session.
 */
enum class AuthState {
    CLEARED,
    APPAPI,
    MEK
}
