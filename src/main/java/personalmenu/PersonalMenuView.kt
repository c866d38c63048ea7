package personalmenu

import androidx.lifecycle.t_2

interface PersonalMenuView {

    val uiState: t_2

    fun navigateBack()

    /**
     * Receives the PersonalMenuItem the user picked.
     */
    fun selectMenuOption(menuOption: PersonalMenuItem)
}
