/*
 * Shows the title and body of one FAQ entry and offers a contact action in the options menu. The
 * entry id comes from the arguments in onCreate, the presenter loads the entry in onCreateView and
 * answers through showEntry. Choosing the menu action goes presenter.requestContact, then
 * onContactRequested, then the host's openEntryContact.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.zuhauseplus.R;

import javax.inject.Inject;

import app.databinding.FaqEntryBinding;

import menu.MenuHelper;

import contract.FaqContentPresenter;
import contract.FaqContentView;
import contract.FaqScreenView;

public class FaqContentFragment extends Hilt_FaqContentFragment implements FaqContentView {

    public FaqEntryBinding binding;
    public FaqScreenView listener;

    public long faqId;

    @Inject
    public FaqContentPresenter presenter;

    @Inject
    public MenuHelper menuHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FaqScreenView) {
            listener = (FaqScreenView) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong yields 0 when the key is missing, and faqId also stays 0 when there are no
            // arguments.
            faqId = getArguments().getLong("FAQId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_content, container, false, null);
        // Runs on every view creation, so returning from the back stack reloads the entry.
        presenter.loadEntry(faqId);
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_item_menu, menu);
        // The contact item is made visible explicitly; FaqSendSuccessFragment hides the same item
        // id.
        menu.findItem(R.id.action_faq_content_contact).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_faq_content_contact) {
            // Returning true marks the item as consumed, so it is not passed on to the super
            // implementation.
            presenter.requestContact();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEntry(FaqEntry entry) {
        binding.headlineText.setText(entry.getTitle());
        binding.bodyText.setText(entry.getContent());
    }


    @Override
    public void onContactRequested(FaqEntry entry) {
        // Requires a FaqScreenView host, because the listener stays null otherwise.
        listener.openEntryContact(entry);
    }
}
