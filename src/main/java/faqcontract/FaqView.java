package faqcontract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import contract.FaqScreenView;

import java.util.List;

/**
 * The help screen (FaqActivity): the FAQ list and the screens stacked over it; its fragments reach
 * it as FaqScreenView.
 */
public interface FaqView extends FaqScreenView {

    void showContactCategories(@Nullable FaqContactCategory category);

    void showContactFormForCategory(@NonNull FaqContactCategory category);

    void onContactCaseSelected(String contactCase);

    void navigateBack();

    void showContactInfo();

    void showContactForm(@Nullable String title, boolean technical);

    void openWebForm(@NonNull String url, @NonNull String initMessage);

    void showSendSuccess(@NonNull String userEmail);

    void showEntries(@NonNull List<FaqEntry> entries);

    void closeScreen();

    void showContactFormForEntry(@NonNull FaqEntry entry);

    void openEntry(@NonNull FaqEntry entry);
}
