package helpcontact

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory

/** The list of contact categories (what the user's message is about). */
interface FaqCategoryView {
    fun showCategories(categories: List<FaqContactCategory>)

    fun openSubCategories(category: FaqContactCategory)

    fun openCategoryEntry(category: FaqContactCategory)
}

/** What the list of contact categories tells its presenter. */
interface FaqCategoryCallbacks {
    fun onCategoryIdSelected(categoryId: Long?)

    fun onCategoryClick(entry: FaqContactCategory)
}
