package garrenia

/**
 * GarreNiaResultHandler posts this before handling every result.
 */
object LoadingState : GarreNiaState()
