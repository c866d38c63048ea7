/*
 * Opens a clicked FAQ entry, or loads an entry by id from the repository and shows its subtopics.
 */
package faq

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import helpcontact.FaqEntryNavigationCallbacks
import helpcontact.FaqEntryNavigatorView
import helpcontact.FaqRepository

internal class FaqEntryNavigator(
    private val navigator: FaqEntryNavigatorView,
    private val faqRepository: FaqRepository

): FaqEntryNavigationCallbacks {

    override fun onEntryClicked(entry: FaqEntry) {
        navigator.openEntry(entry)
    }

    override fun onEntryIdSelected(entryId: Long) {
        // The entry's subTopics are read straight from getEntry's result, with no null check.
        val entry = faqRepository.getEntry(entryId)
        navigator.showSubTopics(entry.subTopics)
    }
}
