/*
 * Confirmation screen after a contact request is sent: it shows the e-mail address that was used
 * and a button that returns through the host screen. The address is read from the arguments in
 * onCreate, which runs before onCreateView uses it. The options menu callback hides the FAQ
 * contact action if the menu holds it.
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

import de.zalnolor.zuhauseplus.R;

import app.databinding.TextButtonBinding;

import contract.FaqScreenView;

import app.ui.common.DebouncedClickListener;

public class FaqSendSuccessFragment extends Hilt_FaqSendSuccessFragment {

    public FaqScreenView listener;
    public String email;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FaqScreenView) {
            listener = (FaqScreenView) context;
        } else {
            // Fails fast, because the button handler calls the listener without a null check.
            throw new IllegalStateException("Parent have to implement FaqContract.FaqScreenView");
        }
    }

    @Override   public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        TextButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_send_success, container, false, null);
        binding.messageText.setText(this.email);
        // The click handling is routed through DebouncedClickListener's onDebouncedClick rather
        // than onClick.
        binding.actionButton.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                listener.navigateBack();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Yields null if the bundle lacks the key; only a missing bundle gives an empty
            // string.
            email = getArguments().getString("email_used");
        } else {
            email = "";
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both checks are needed because the menu may lack the contact item, which
        // FaqContentFragment adds.
        if (menu != null) {
            MenuItem contactItem = menu.findItem(R.id.action_faq_content_contact);
            if(contactItem != null) {
                contactItem.setVisible(false);
            }
        }
    }

}
