package mode

/**
 * The Quatato SDK's mode in the app's config: QuatatoTracker hands ordinal 0 to the SDK as mode 1
 * and ordinal 1 as mode 2.
 */
enum class ContractTypeMapper {
    SDK_MODE_ONE,
    SDK_MODE_TWO
}
