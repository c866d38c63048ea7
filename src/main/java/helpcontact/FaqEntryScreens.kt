package helpcontact

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry

/** The screen of one FAQ entry's content. */
interface FaqEntryView {
    fun showEntry(entry: FaqEntry?)

    fun openEntry(entry: FaqEntry?)
}

/** What the screen of one FAQ entry's content tells its presenter. */
interface FaqEntryCallbacks {
    fun onEntryIdSelected(entryId: Long)

    fun onEntryClick()
}

/** The list of an FAQ entry's sub-topics. */
interface FaqEntryNavigatorView {
    fun showSubTopics(subTopics: List<FaqEntry>)

    fun openEntry(entry: FaqEntry)
}

/** What the list of sub-topics tells its presenter. */
interface FaqEntryNavigationCallbacks {
    fun onEntryIdSelected(entryId: Long)

    fun onEntryClicked(entry: FaqEntry)
}

/** A row of a help list that reports clicks on it. */
interface ItemClickListener<T> {
    fun onEntryClicked(item: T?)
}

/** A view holder of a help list. */
interface BindableItem<T> {
    fun bind(item: T?, listener: ItemClickListener<T>?)
}
