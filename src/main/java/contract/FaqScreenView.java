package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

/**
 * What the help screen's fragments (featureapphelpcontact.vp) ask of their host, the help screen
 * (FaqActivity).
 */
public interface FaqScreenView {

    void navigateBack();

    void onCategorySelected(FaqContactCategory category);

    void openCategoryContact(FaqContactCategory category);

    void openEntryContact(FaqEntry entry);

    void openFaqEntry(FaqEntry entry);

    void sendRequest(String text);
}
