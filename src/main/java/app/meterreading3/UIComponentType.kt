package app.meterreading3

/**
 * Level of a state message: 1 is success, 2 is warning and 3 is error.
 */
typealias UIComponentType = Int
