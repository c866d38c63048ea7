package condition

/**
 * The name the screen arguments of the gas bonus give the parcelable condition result.
 */
typealias ConditionResult = ConditionResultDto
