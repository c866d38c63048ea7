package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import animation.FocusDispatcher;

import app.databinding.AbstractSatisfactionScaleBinding;

import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.commonui.views.NpsScale;
import de.zalnolor.zuhauseplus.R;

import dialog.handlers.NpsSurveyTextWatcher;
import handlers.NpsSurveyViewModel;

import java.util.function.Consumer;

import logging.SubmitConsumer;

import app.mapping.CostCircleLegendItemStyleable;

/**
 * Survey dialog that listens to both the satisfaction scale and the NPS scale and enables submit
 * once the inputs are complete.
 */
public class NpsSurveyDialog extends DialogDefaultView
		implements CustomerSatisfactionScale.ScoreSelectedListener, NpsScale.ScoreSelectedListener {

	public static final int DEFAULT_FLAG = 0;

	public AbstractSatisfactionScaleBinding binding;
	public Callback viewModel;
	public Consumer<Void> onClose;

	/**
	 * While this is null, updateSubmitState keeps submit disabled.
	 */
	public String selectedScore = null;

	public String comment = null;

	public NpsSurveyDialog(Context context, NpsSurveyViewModel viewModel, Consumer<Void> onClose) {
		super(context, null, 0, 0);
		this.viewModel = viewModel;
		this.onClose = onClose;
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_nps_survey, this, true, null);

		// A missing key gives null, which the text views show as empty.
		binding.mSubtitle.setText(args.getString("key.npsQuestion"));
		binding.mNpsScale.setMinScoreLabel(args.getString("key.minScoreLabel"));
		binding.mNpsScale.setMaxScoreLabel(args.getString("key.maxScoreLabel"));
		binding.mFooter.setText(args.getString("key.commentRequest"));
		binding.mTitle.setText(args.getString("key.additionalQuestion"));
		bindClick(binding.mSubmitButton, new SubmitConsumer(this, 2));
		bindClick(binding.mCancelButton, this.onClose);
		binding.mButtonBar.setOnFocusChangeListener(new FocusDispatcher(this, 1));
		// getEditText can be null, so the watcher is added only when an edit text exists.
		if (binding.mInputLayout.getEditText() != null) {
			binding.mInputLayout.getEditText().addTextChangedListener(new NpsSurveyTextWatcher(this));
		}
		binding.mSatisfactionScale.setOnScoreSelectedListener(this);
		binding.mNpsScale.setOnScoreSelectedListener(this);
	}

	/**
	 * Submit is enabled only when a score is selected, comment is non-null, and the input is
	 * either not visible or holds non-blank text. For example, a chosen score with a visible but
	 * empty input keeps submit disabled.
	 */
	public final void updateSubmitState() {
		String text = binding.mInputLayout.getEditText().getText().toString();
		boolean hasComment = binding.mInputLayout.getVisibility() != VISIBLE || !CostCircleLegendItemStyleable.isBlank(text);

		boolean enableSubmit = selectedScore != null && hasComment && comment != null;

		binding.mSubmitButton.setEnabled(enableSubmit);
	}

	public interface Callback {
	}
}
