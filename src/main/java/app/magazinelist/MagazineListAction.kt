package app.magazinelist

/**
 * An event of the magazine list that its fragment handles.
 */
sealed class MagazineListAction
