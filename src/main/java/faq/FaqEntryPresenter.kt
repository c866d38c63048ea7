/*
 * Loads an FAQ entry by id, shows it, and keeps it so a later tap opens that same entry.
 */
package faq

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import helpcontact.FaqEntryCallbacks
import helpcontact.FaqEntryView
import helpcontact.FaqRepository

internal class FaqEntryPresenter(
    private val view: FaqEntryView,
    private val faqRepository: FaqRepository
) : FaqEntryCallbacks {

    /**
     * This is null until onEntryIdSelected runs, so an earlier onEntryClick passes null to
     * openEntry.
     */
    private var entry: FaqEntry? = null

    override fun onEntryClick() {
        view.openEntry(entry)
    }

    /**
     * Show topic entry.
     */
    override fun onEntryIdSelected(entryId: Long) {
        entry = faqRepository.getEntry(entryId)
        view.showEntry(entry)
    }
}
