package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;

/** What the list of contact categories (FaqContactCategoriesFragment) tells its presenter. */
public interface FaqContactCategoriesPresenter {

    /** Null lists the root categories. */
    void loadCategories(Long categoryId);

    void selectCategory(FaqContactCategory category);
}
