package personalmenu

/**
 * What the personal menu's view model asks its fragment to do: pick a menu option or close the
 * menu.
 */
abstract class PersonalMenuAction
