package teldelio

/**
 * Asks the screen to focus the code field and open the keyboard.
 */
object RequestCodeInputFocus : TeldeLioEvent()
