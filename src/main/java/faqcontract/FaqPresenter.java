package faqcontract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

/** What the help screen (FaqActivity) tells its presenter. */
public interface FaqPresenter {

    void loadContactCase(String contactCase);

    void onResume();

    void onActivityResult(int requestCode);

    void onContactCaseSelected(String contactCase);

    void onSpecialEntrySelected();

    void onEntrySelected(FaqEntry entry);
}
