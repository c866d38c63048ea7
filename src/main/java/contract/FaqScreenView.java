package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import faq.FaqCategoryListener;

/**
 * What the help screen's fragments (featureapphelpcontact.vp) ask of their host, the help screen
 * (FaqActivity).
 */
public interface FaqScreenView extends FaqCategoryListener {

    void navigateBack();

    /** Lists the sub-categories of category; null lists the root categories. */
    @Override
    void onCategorySelected(FaqContactCategory category);

    void openCategoryContact(FaqContactCategory category);

    void openEntryContact(FaqEntry entry);

    void openFaqEntry(FaqEntry entry);

    void sendRequest(String text);
}
