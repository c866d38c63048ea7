package unit

/**
 * Base of the units (Euro, KilowattHour, Percent); each supplies the symbol that follows a value.
 */
sealed class BaseUnit : Unit
