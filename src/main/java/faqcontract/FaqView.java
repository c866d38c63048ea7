package faqcontract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import contract.FaqScreenView;

import helpcontact.DirectContactView;

import java.util.List;

/**
 * The help screen (FaqActivity): the FAQ list and the screens stacked over it; its fragments reach
 * it as FaqScreenView, its presenter (faq.DirectContactPresenter) as DirectContactView.
 */
public interface FaqView extends FaqScreenView, DirectContactView {

    void showContactCategories(@Nullable FaqContactCategory category);

    void showContactFormForCategory(@NonNull FaqContactCategory category);

    void onContactCaseSelected(String contactCase);

    @Override
    void navigateBack();

    @Override
    void showContactInfo();

    void showContactForm(@Nullable String title, boolean technical);

    void openWebForm(@NonNull String url, @NonNull String initMessage);

    void showSendSuccess(@NonNull String userEmail);

    @Override
    void showEntries(@NonNull List<FaqEntry> entries);

    void closeScreen();

    void showContactFormForEntry(@NonNull FaqEntry entry);

    @Override
    void openEntry(@NonNull FaqEntry entry);

    /** The direct case's contact form, under its topic title. */
    @Override
    default void setTitle(@NonNull String title, boolean technical) {
        showContactForm(title, technical);
    }

    @Override
    default void showEmailFallback(@NonNull String emailUsed) {
        showSendSuccess(emailUsed);
    }

    @Override
    default void goBack() {
        navigateBack();
    }

    @Override
    default void close() {
        closeScreen();
    }
}
