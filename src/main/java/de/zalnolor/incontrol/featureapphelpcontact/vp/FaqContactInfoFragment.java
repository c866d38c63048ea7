/*
 * Info screen offering an e-mail button and a call button for contacting support, controlled by
 * the injected presenter. onCreateView wires both buttons and the message, then calls
 * presenter.onViewReady, after which the presenter chooses the visible buttons through
 * setButtonsVisible. The category listener is looked up in onViewCreated and cleared in
 * onDestroyView, and onClose uses it to report a null category.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import javax.inject.Inject;

import app.databinding.AttentionBoxBinding;

import app.meterreading3.FragmentDependencyKt;

import contract.FaqContactInfoPresenter;
import contract.FaqContactInfoView;

import faq.FaqCategoryListener;
import faq.ContactInfoCallListener;
import faq.ContactInfoClickListener;

public class FaqContactInfoFragment extends Hilt_FaqContactInfoFragment implements FaqContactInfoView {

    public static final int NO_POSITION;

    @Inject
    public FaqContactInfoPresenter presenter;


    public AttentionBoxBinding binding;

    public FaqCategoryListener viewModel;

    static {
        NO_POSITION = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_contact_info, container, false, null);
        binding.primaryButton.setOnClickListener(new ContactInfoClickListener(this));
        binding.secondaryButton.setOnClickListener(new ContactInfoCallListener(this));
        binding.attentionInfoBox.setText(getString(R.string.feature_ahc__contact_info_message));
        // viewModel is assigned only in onViewCreated, which runs after this, so onClose must not
        // be reached during onViewReady.
        presenter.onViewReady();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = FragmentDependencyKt.getDependency(this, FaqCategoryListener.class);
    }

    @Override
    public void setButtonsVisible(boolean emailButton, boolean callButton){
        // Each button is shown or removed from the layout independently; false gives GONE, which
        // takes up no space.
        binding.secondaryButton.setVisibility(callButton ? View.VISIBLE: View.GONE);
        binding.primaryButton.setVisibility(emailButton ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onClose() {
        // Reports a null category to the listener; this works only while the view exists, because
        // viewModel is null outside that span.
        this.viewModel.onCategorySelected(null);
    }
    @Override
    public void showNoSuitableAppMessage() {
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference ties the listener's lifetime to the view's lifetime.
        super.onDestroyView();
        this.viewModel = null;
    }

}
