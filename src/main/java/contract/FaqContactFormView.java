package contract;

import servicerequest.SelectedAttachment;

import helpcontact.ContactFormView;

import java.util.ArrayList;

/**
 * The contact form (FaqContactFormFragment); its presenter (faq.ContactFormPresenter) reaches it
 * as ContactFormView.
 */
public interface FaqContactFormView extends ContactFormView {

    /** The known address of the user; null or empty asks for one. */
    void setEmailAddress(String emailAddress);

    void setSubject(String subject);

    /** The address the answer goes to: the one entered, else the known one. */
    String getMessageText();

    /** The request went out; text is the address the answer goes to. */
    @Override
    void sendRequest(String text);

    @Override
    void showError(String message);

    void addAttachment(SelectedAttachment selectedAttachment);

    void removeAttachment(int position);

    void showAttachmentTooBigDialog();

    @Override
    ArrayList<SelectedAttachment> getAttachments();

    @Override
    void close();

    void showSending();

    @Override
    void hideProgress();

    void showNoSuitableAppMessage();

    /** The fragment's string of resId. */
    String getString(int resId);

    @Override
    default String getEmail() {
        return getMessageText();
    }

    @Override
    default void showBreadCrumbText(String text) {
        setSubject(text);
    }

    @Override
    default void setContactCase(String emailAddress) {
        setEmailAddress(emailAddress);
    }

    @Override
    default void attach(SelectedAttachment attachment) {
        addAttachment(attachment);
    }

    @Override
    default void showAttachmentError() {
        showAttachmentTooBigDialog();
    }

    @Override
    default void showProgress() {
        showSending();
    }

    @Override
    default void showErrorMessageResource(int resId) {
        showError(getString(resId));
    }

    @Override
    default void showPrivacyPolicyUnavailable() {
        showNoSuitableAppMessage();
    }
}
