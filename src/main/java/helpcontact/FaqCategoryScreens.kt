package helpcontact

import contract.FaqContactCategoriesPresenter
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory

/** The list of contact categories (what the user's message is about). */
interface FaqCategoryView {
    fun showCategories(categories: List<FaqContactCategory>)

    fun openSubCategories(category: FaqContactCategory)

    fun openCategoryEntry(category: FaqContactCategory)
}

/**
 * What the list of contact categories tells its presenter (faq.FaqCategoryNavigator);
 * FaqContactCategoriesFragment calls it under the names of FaqContactCategoriesPresenter.
 */
interface FaqCategoryCallbacks : FaqContactCategoriesPresenter {
    fun onCategoryIdSelected(categoryId: Long?)

    fun onCategoryClick(entry: FaqContactCategory)

    override fun loadCategories(categoryId: Long?) = onCategoryIdSelected(categoryId)

    override fun selectCategory(category: FaqContactCategory) = onCategoryClick(category)
}
