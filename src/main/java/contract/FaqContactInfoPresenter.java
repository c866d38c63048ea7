package contract;

/** What the contact info (FaqContactInfoFragment: write or call) tells its presenter. */
public interface FaqContactInfoPresenter {

    void onViewReady();

    void onCallClicked();

    void onContactClicked();
}
