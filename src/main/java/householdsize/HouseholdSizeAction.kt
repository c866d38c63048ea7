package householdsize

/**
 * Screen events of the household size screen: a size was confirmed, or the screen is left.
 */
sealed class HouseholdSizeAction
