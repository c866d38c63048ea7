package personalmenu

import androidx.lifecycle.LiveData


interface PersonalMenuView {

    val uiState: LiveData

    fun navigateBack()

    /**
     * Receives the PersonalMenuItem the user picked.
     */
    fun selectMenuOption(menuOption: PersonalMenuItem)
}
