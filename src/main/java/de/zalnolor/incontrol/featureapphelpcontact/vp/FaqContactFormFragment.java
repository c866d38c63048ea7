/*
 * Contact form for sending a request from the FAQ: it collects a message, an e-mail address when
 * none is known, and attachments, and hands them to the injected presenter. newInstance packs
 * breadcrumbs, a technical flag and an empty attachment list into the arguments, and onCreate
 * reads them back. onCreateView initialises the presenter and wires the click, text and link
 * listeners, after which the presenter drives the view through setEmailAddress, setSubject,
 * addAttachment, removeAttachment, the dialogs and close. The attachments list is the shared
 * state: updateAttachmentViews maps its first two entries onto two rows, and onSaveInstanceState
 * stores it under the same key the arguments use.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import androidx.appcompat.app.AlertDialog;

import app.mapping.CostCircleLegendItemStyleable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl;
import de.zalnolor.zuhauseplus.R;

import listeners.ForceSavedWarningAcceptClickListener;
import listeners.DataPrivacyLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.databinding.LoginFormBinding;

import contract.FaqContactFormPresenter;
import contract.FaqContactFormView;
import contract.FaqScreenView;

import servicerequest.SelectedAttachment;

import app.consumption4.DialogFactory;

import faq.ContactFormLinkListener;
import faq.ContactFormTextWatcher;
import faq.SendClickListener;
import faq.CancelClickListener;

import faq.AttachmentPickListener;


public class FaqContactFormFragment extends Hilt_FaqContactFormFragment implements FaqContactFormView,
        ExtendedTextInputLayout.LostFocusListener {


    public static final int NO_POSITION;
    public String emailAddress;

    public boolean technicalFaq;
    public ArrayList<String> breadcrumbsFaq;

    public HashMap<String, String>  breadcrumbsMap;

    public LoginFormBinding binding;

    @Inject
    public FaqContactFormPresenter presenter;

    public ArrayList<SelectedAttachment> attachments = new ArrayList<>();
    public FaqScreenView listener;

    public ProgressIndicatorDialogImpl progressDialog;

    public AlertDialog alertDialog;

    static {
        NO_POSITION = 0;
    }


    /**
     * A null breadcrumb list becomes an empty list and a null map becomes an empty map, so
     * onCreate never reads null for either key; the attachment list always starts empty.
     */
    public static FaqContactFormFragment newInstance(List<String> breadcrumbsfaq, HashMap<String, String> breadcrumbsMap, boolean technicalfaq) {
        FaqContactFormFragment fragment = new FaqContactFormFragment();
        Bundle args = new Bundle();
        ArrayList<String> breadcrumbs = new ArrayList<>();

        if(breadcrumbsfaq != null) {
            breadcrumbs.addAll(breadcrumbsfaq);
        }

        args.putStringArrayList("breadcrumbsfaq", breadcrumbs);

        if (breadcrumbsMap == null) {
            breadcrumbsMap = new HashMap<>();
        }
        // HashMap is Serializable, which is why the map goes in via putSerializable and is cast
        // back unchecked in onCreate.
        args.putSerializable("app.breadcrumbs", breadcrumbsMap);
        args.putBoolean("technicalfaq", technicalfaq);
        args.putParcelableArrayList("key_selected_media", new ArrayList<>());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the categories fragment, a host without FaqScreenView is rejected at attach time
        // rather than leaving the listener null.
        if (context instanceof FaqScreenView) {
            listener = (FaqScreenView) context;
        } else {
            throw new IllegalStateException("Context should implement FaqContract.FaqScreenView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            breadcrumbsFaq = getArguments().getStringArrayList("breadcrumbsfaq");
            breadcrumbsMap = (HashMap<String, String>) getArguments().getSerializable("app.breadcrumbs");
            technicalFaq = getArguments().getBoolean("technicalfaq");
            // Replaces the initial empty list, so the arguments must carry this key, which
            // newInstance always puts.
            attachments = getArguments().getParcelableArrayList("key_selected_media");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_contact_form, container, false, null);
        // The technical flag reaches the presenter as a marker string, which is empty when the
        // flag is false.
        String technicalFaqQuestion = technicalFaq ? "technicalQuestioin" : "";
        presenter.initialize(breadcrumbsFaq, technicalFaqQuestion, breadcrumbsMap);

        binding.linkableText.setText(R.string.feature_ahc__privacy_label);

        LinkableTextView linkableText = binding.linkableText;
        // The entire privacy label text becomes one link, handled by ContactFormLinkListener.
        linkableText.links.add(new Pair<>(getString(R.string.feature_ahc__privacy_label), new ContactFormLinkListener(this)));
        linkableText.setSpannableFactory(linkableText.linkFactory);


        binding.usernameInput.addTextChangedListener(new ContactFormTextWatcher(this));
        binding.actionButton.setOnClickListener(new SendClickListener(this));
        binding.submitButton.setOnClickListener(new CancelClickListener(this));
        binding.headlineText.setOnClickListener(new AttachmentPickListener(this));
        // Brings the attachment rows in line with the list read from the arguments before the view
        // is shown.
        updateAttachmentViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1000 is handled. The current attachment count is passed along, for
            // example 1 when one attachment is already shown.
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onAttachmentPicked(data.getData(), attachments.size());
                }
        }
    }

    /**
     * Worked cases: with 0 attachments both rows are gone and headlineText is visible; with 1,
     * only the first row shows; with 2, both rows show and headlineText is hidden. Each shown row
     * gets its own click listener on its image.
     */
    public final void updateAttachmentViews() {
        final FragmentActivity activity = getActivity();
        // Returns early while detached, because the labels are formatted from the activity's
        // resources.
        if (activity == null) {
            return;
        }

        if (!attachments.isEmpty()) {
            binding.subtitleText.setText(formatAttachmentLabel(activity, attachments.get(0)));
            binding.buttonsContainer.setVisibility(View.VISIBLE);
            binding.logoImage.setOnClickListener(new ForceSavedWarningAcceptClickListener(this, 10));
        } else {
            binding.buttonsContainer.setVisibility(View.GONE);
        }
        if (attachments.size() > 1) {
            binding.linkText.setText(formatAttachmentLabel(activity, attachments.get(1)));
            binding.formContainer.setVisibility(View.VISIBLE);
            binding.iconImage.setOnClickListener(new DataPrivacyLink(this, 11));
        } else {
            binding.formContainer.setVisibility(View.GONE);
        }
        if (attachments.size() == 2) {
            binding.headlineText.setVisibility(View.GONE);
        } else {
            binding.headlineText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the pattern with the attachment name first and its size in megabytes second.
     */
    public static String formatAttachmentLabel(FragmentActivity activity, SelectedAttachment attachment) {
        return String.format(
                activity.getText(R.string.feature_ahc__contact_selected_attachment_pattern).toString(),
                attachment.name,
                attachment.sizeInMegabyte
        );
    }

    @Override
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        // With no known address, the input container is shown, sending is disabled and focus loss
        // is watched for validation. With a known address, the address is displayed and sending
        // depends on usernameInput having text.
        if (emailAddress == null || emailAddress.isEmpty()) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding. actionButton.setEnabled(false);
            binding.passwordLayout.setLostFocusListener(this);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.bottomContainer.setVisibility(View.GONE);
            binding.infoText.setText(emailAddress);
            binding.passwordLayout.setLostFocusListener(null);
            binding. actionButton.setEnabled(!CostCircleLegendItemStyleable.isEmpty(binding.usernameInput.getText()));
        }
    }

    @Override
    public void setSubject(String subject) {
        binding.hintText.setText(subject);
    }

    @Override
    public String getMessageText() {
        // Prefers the trimmed text of passwordInput and falls back to the trimmed displayed
        // address; when both are empty, it returns an empty string.
        CharSequence contactEditable = binding.passwordInput.getText();
        CharSequence emailEditable = binding.infoText.getText();
        if(contactEditable != null && contactEditable.length() > 0) {
            return contactEditable.toString().trim();
        }
        if(emailEditable != null && emailEditable.length() > 0) {
            return emailEditable.toString().trim();
        }
        return "";
    }

    public static boolean isValidEmail(final Editable editable) {
        final String target;
        if (editable != null) {
            target = editable.toString().trim();
        } else {
            target = null;
        }
        return !CostCircleLegendItemStyleable.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Leaving the e-mail field (shown only while no address is known) with text that is not a
     * valid address marks the field as wrong.
     */
    @Override
    public void onLostFocus() {
        if (!isValidEmail(binding.passwordInput.getText())) {
            binding.passwordLayout.showErrorState();
        }
    }

    @Override
    public void sendRequest(String text) {
        // Non-empty text is replaced by getMessageText() before sending, while null or empty text
        // is forwarded unchanged.
        if (text != null && !text.isEmpty()) {
            listener.sendRequest(getMessageText());
        } else {
            listener.sendRequest(text);
        }
    }

    @Override
    public void showError(String message) {
        if (message != null && !message.isEmpty()) {
            // Posting to the UI thread lets the presenter call this from any thread, but it
            // requires an attached activity; null or empty messages are ignored.
            getActivity().runOnUiThread(() -> binding.stateMessageView.showError(message, true));
        }
    }


    @Override
    public void addAttachment(SelectedAttachment selectedAttachment) {
        attachments.add(selectedAttachment);
        updateAttachmentViews();
    }

    @Override
    public void removeAttachment(int position) {
        // Removes by index and then redraws the rows; an index outside the list throws.
        attachments.remove(position);
        updateAttachmentViews();
    }

    @Override
    public void showAttachmentTooBigDialog() {
        DialogFactory dialogFactory = new DialogFactory(getActivity());

        dialogFactory.setHeader(getString(R.string.feature_ahc__contact_attachment_too_big));

        // The lambda reads the alertDialog field when clicked, which is after the assignment
        // below.
        DialogInterface.OnClickListener buttonListener = (dialog, which) -> alertDialog.dismiss();

        dialogFactory.setPrimaryButtonText(dialogFactory.getContext().getString(R.string.feature_ahc__contact_attachment_too_big_close));
        dialogFactory.setPrimaryListener(buttonListener);
        alertDialog =dialogFactory.buildAlertDialog();
        alertDialog.show();
    }

    @Override
    public ArrayList<SelectedAttachment> getAttachments() {
        return attachments;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the arguments bundle; onCreate itself reads only the arguments.
        outState.putParcelableArrayList("key_selected_media", attachments);
    }

    @Override
    public void close() {
        listener.navigateBack();
        // Navigates back first and then dismisses any sending dialog.
        hideProgress();
    }

    @Override
    public void showSending() {
        // Dismisses an earlier progress dialog before replacing the only field that references it.
        hideProgress();
        DialogFactory dialogFactory = new DialogFactory(getActivity());
        dialogFactory.setHeader(getString(R.string.feature_ahc__contact_sending));
        progressDialog = dialogFactory.buildProgressDialog();
        progressDialog.show();
    }


    @Override
    public void hideProgress() {
        // progressDialog stays null until showSending has run once.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNoSuitableAppMessage() {
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached only when the fragment is destroyed, not when its view is.
        presenter.detach();
        super.onDestroy();
    }
}
