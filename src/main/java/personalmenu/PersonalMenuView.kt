/*
 * Exposes the selected item as nullable LiveData, with calls for back navigation and selection.
 */
package personalmenu

import androidx.lifecycle.LiveData


interface PersonalMenuView {

    val uiState: LiveData<PersonalMenuItem?>

    fun navigateBack()

    fun selectMenuOption(menuOption: PersonalMenuItem)
}
