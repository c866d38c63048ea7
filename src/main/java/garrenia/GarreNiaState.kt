package garrenia

/**
 * Screen events of the MaLo-ID input (GarreNiaFragment).
 */
sealed class GarreNiaState
