package app.galrarel.screen

/**
 * Posted after a successful sign-out.
 */
object GalraRelSubmit : GalraRelAction()
