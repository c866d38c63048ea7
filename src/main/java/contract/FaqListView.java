package contract;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import helpcontact.FaqEntryNavigatorView;

import java.util.List;

/**
 * The list of an FAQ entry's sub-topics (FaqListFragment); its presenter (faq.FaqEntryNavigator)
 * reaches it as FaqEntryNavigatorView.
 */
public interface FaqListView extends FaqEntryNavigatorView {

    void showFaqs(List<FaqEntry> entries);

    void onFaqSelected(FaqEntry entry);

    @Override
    default void showSubTopics(List<FaqEntry> subTopics) {
        showFaqs(subTopics);
    }

    @Override
    default void openEntry(FaqEntry entry) {
        onFaqSelected(entry);
    }
}
