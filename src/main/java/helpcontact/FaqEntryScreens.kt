package helpcontact

import contract.FaqContentPresenter
import contract.FaqListPresenter
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry

/** The screen of one FAQ entry's content. */
interface FaqEntryView {
    fun showEntry(entry: FaqEntry?)

    fun openEntry(entry: FaqEntry?)
}

/**
 * What the screen of one FAQ entry's content tells its presenter (faq.FaqEntryPresenter);
 * FaqContentFragment calls it under the names of FaqContentPresenter.
 */
interface FaqEntryCallbacks : FaqContentPresenter {
    fun onEntryIdSelected(entryId: Long)

    /** Asks for the contact form about the shown entry. */
    fun onEntryClick()

    override fun loadEntry(faqId: Long) = onEntryIdSelected(faqId)

    override fun requestContact() = onEntryClick()
}

/** The list of an FAQ entry's sub-topics. */
interface FaqEntryNavigatorView {
    fun showSubTopics(subTopics: List<FaqEntry>)

    fun openEntry(entry: FaqEntry)
}

/**
 * What the list of sub-topics tells its presenter (faq.FaqEntryNavigator); FaqListFragment calls
 * it under the names of FaqListPresenter.
 */
interface FaqEntryNavigationCallbacks : FaqListPresenter {
    fun onEntryIdSelected(entryId: Long)

    fun onEntryClicked(entry: FaqEntry)

    override fun loadFaqs(faqId: Long) = onEntryIdSelected(faqId)

    override fun selectFaq(entry: FaqEntry) = onEntryClicked(entry)
}

/** A row of a help list that reports clicks on it. */
interface ItemClickListener<T> {
    fun onEntryClicked(item: T?)
}

/** A view holder of a help list. */
interface BindableItem<T> {
    fun bind(item: T?, listener: ItemClickListener<T>?)
}
