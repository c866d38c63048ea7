package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

/** What the list of an FAQ entry's sub-topics (FaqListFragment) tells its presenter. */
public interface FaqListPresenter {

    void loadFaqs(long faqId);

    void selectFaq(FaqEntry entry);
}
