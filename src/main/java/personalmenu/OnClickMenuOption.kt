package personalmenu

/**
 * Data class, so clicks on the same item compare equal.
 */
data class OnClickMenuOption(
        val option: PersonalMenuItem
) : PersonalMenuAction()
