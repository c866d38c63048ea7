/*
 * Value holder pairing a menu item with enabled and indicator flags.
 */
package personalmenu

data class PersonalMenuEntry(
    val option: PersonalMenuItem,
    val enabled: Boolean,
    val hasIndicator: Boolean
)
