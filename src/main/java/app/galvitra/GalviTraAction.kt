package app.galvitra

/**
 * An event of the contract picker that its fragment handles.
 */
sealed class GalviTraAction
