/*
 * Decides what tapping a category opens, and which categories a list shows, using categories from
 * the repository.
 */
package faq

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory
import helpcontact.FaqCategoryCallbacks
import helpcontact.FaqCategoryView
import helpcontact.FaqRepository

class FaqCategoryNavigator(
    private val view: FaqCategoryView,
    private val faqRepository: FaqRepository

) : FaqCategoryCallbacks {

    override fun onCategoryClick(entry: FaqContactCategory) {
        // A category with no subcategories opens as an entry. One with any subcategories opens
        // their list.
        if (entry.subCategories.isEmpty())
            view.openCategoryEntry(entry)
        else
            view.openSubCategories(entry)

    }

    override fun onCategoryIdSelected(categoryId: Long?) {
        // A null id, or an id the repository maps to null, shows the root categories. Otherwise
        // that category's subcategories are shown.
        val category = categoryId?.let(faqRepository::getCategory)
        if (category != null)
            view.showCategories(category.subCategories)
        else
            view.showCategories(faqRepository.getRootCategories())

    }

}
