package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import helpcontact.FaqEntryView;

/**
 * The screen of one FAQ entry (FaqContentFragment); its presenter (faq.FaqEntryPresenter) reaches
 * it as FaqEntryView and opens the contact form for the shown entry through openEntry.
 */
public interface FaqContentView extends FaqEntryView {

    @Override
    void showEntry(FaqEntry entry);

    void onContactRequested(FaqEntry entry);

    @Override
    default void openEntry(FaqEntry entry) {
        onContactRequested(entry);
    }
}
