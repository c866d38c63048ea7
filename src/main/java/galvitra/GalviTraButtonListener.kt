package galvitra

/**
 * The drawer's listener for its contract picker button.
 */
interface GalviTraButtonListener : GalviTraListener
