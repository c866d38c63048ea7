package app.callback

/**
 * Screen events of the loading progress screen; the screen sends none.
 */
abstract class LoadingProgressEvent
