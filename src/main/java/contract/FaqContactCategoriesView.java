package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;

import helpcontact.FaqCategoryView;

import java.util.List;

/**
 * The list of contact categories (FaqContactCategoriesFragment); its presenter
 * (faq.FaqCategoryNavigator) reaches it as FaqCategoryView: a category with sub-categories opens
 * them, a leaf opens the contact form.
 */
public interface FaqContactCategoriesView extends FaqCategoryView {

    @Override
    void showCategories(List<FaqContactCategory> categories);

    /** A leaf category was chosen: its contact form opens. */
    void onCategorySelected(FaqContactCategory category);

    /** A category with sub-categories was chosen: they are listed. */
    void onCategoryOpened(FaqContactCategory category);

    @Override
    default void openSubCategories(FaqContactCategory category) {
        onCategoryOpened(category);
    }

    @Override
    default void openCategoryEntry(FaqContactCategory category) {
        onCategorySelected(category);
    }
}
