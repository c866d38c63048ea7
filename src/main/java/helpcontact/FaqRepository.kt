package helpcontact

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry

/**
 * The help content: the FAQ entries (each with its sub-topics) and the contact categories.
 */
interface FaqRepository {
    /** The top-level FAQ entries, in the order they are shown. */
    fun getEntries(): List<FaqEntry>

    /** The entry with this id, at any depth; throws NoSuchElementException for an unknown id. */
    fun getEntry(entryId: Long): FaqEntry

    /** The contact category with this id, at any depth; null for an unknown id. */
    fun getCategory(categoryId: Long): FaqContactCategory?

    fun getRootCategories(): List<FaqContactCategory>
}
