package contract;

import helpcontact.FaqContactView;

/**
 * The contact info (FaqContactInfoFragment); its presenter (faq.FaqContactActionHandler) reaches
 * it as FaqContactView.
 */
public interface FaqContactInfoView extends FaqContactView {

    void setButtonsVisible(boolean emailButton, boolean callButton);

    /** The e-mail button was tapped: the contact categories open. */
    void onClose();

    void showNoSuitableAppMessage();

    @Override
    default void onDialFailed() {
        showNoSuitableAppMessage();
    }

    @Override
    default void updatePaperbased(boolean emailButton, boolean callButton) {
        setButtonsVisible(emailButton, callButton);
    }

    @Override
    default void openSettings() {
        onClose();
    }
}
