package app.magazine

/**
 * An event of the magazine article that its fragment handles.
 */
sealed class MagazineDetailAction
