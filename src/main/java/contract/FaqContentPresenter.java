package contract;

/** What the screen of one FAQ entry (FaqContentFragment) tells its presenter. */
public interface FaqContentPresenter {

    void loadEntry(long faqId);

    void requestContact();
}
