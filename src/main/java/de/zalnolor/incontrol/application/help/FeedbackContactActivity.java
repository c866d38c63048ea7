/*
 * Shows the contact screen with its hotline and e-mail buttons. The layout is inflated through
 * data binding, and each button gets a click listener built with this activity. The bound toolbar
 * is then set up as a back toolbar titled with the contact title string. All of this happens once
 * in onCreate, right after super.onCreate.
 */
package de.zalnolor.incontrol.application.help;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import feedback.FeedbackPresenter;

import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.zuhauseplus.R;

import f7.ContactNavigator;

import pi.ActivityFeedbackContactBinding;

import app.toolbar.ModalToolbarController;

import ze.ContactEmailClickListener;
import ze.ContactHotlineClickListener;

/**
 * Activity which shows contact text with
 * hot line and mail contact button.
 */
public class FeedbackContactActivity extends BaseActivity {

    @SuppressWarnings("unused")
    public FeedbackPresenter presenter;

    @SuppressWarnings("unused")
    public ContactNavigator contactNavigator;

    public Toolbar toolbar = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityFeedbackContactBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_contact);

        // The toolbar is kept in a public field so it stays reachable after onCreate; it is null
        // until this line runs.
        toolbar = binding.toolbarLayout.toolbar;
        ContactHotlineClickListener hotlineContactListener = new ContactHotlineClickListener(this);
        ContactEmailClickListener emailContactListener = new ContactEmailClickListener(this);

        binding.hotlineButton.setOnClickListener(hotlineContactListener);
        binding.emailButton.setOnClickListener(emailContactListener);

        ModalToolbarController toolbarConfigurator = new ModalToolbarController(this);
        toolbarConfigurator.showBackToolbar(toolbar, getString(R.string.contact_title));
    }

}
