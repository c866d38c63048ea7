/*
 * Runs an NPS survey whose texts come from the args Bundle. Two scales report back to this view,
 * and an NpsSurveyTextWatcher on the comment field re-runs updateSubmitState. Submit is enabled
 * only when selectedScore and score are both non-null and the comment is non-blank or its input is
 * hidden. submit passes both score strings and the comment to Callback.onSubmit, and cancel runs
 * onClose.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractSatisfactionScaleBinding;

import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.commonui.views.NpsScale;
import de.zalnolor.zuhauseplus.R;

import dialog.handlers.NpsSurveyTextWatcher;

import java.util.function.Consumer;

import app.mapping.CostCircleLegendItemStyleable;

public class NpsSurveyDialog extends DialogDefaultView
		implements CustomerSatisfactionScale.ScoreSelectedListener, NpsScale.ScoreSelectedListener {

	public static final int DEFAULT_FLAG = 0;

	public AbstractSatisfactionScaleBinding binding;
	public Callback viewModel;
	public Consumer<Void> onClose;

	/**
	 * String form of the satisfaction score, or null until a score is chosen.
	 */
	public String selectedScore = null;

	/**
	 * Null keeps submit disabled; this class only reads it, so another caller must set it before
	 * calling onScoreChanged.
	 */
	public String score = null;

	public NpsSurveyDialog(Context context, Callback viewModel, Consumer<Void> onClose) {
		super(context, null, 0, 0);
		this.viewModel = viewModel;
		this.onClose = onClose;
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_nps_survey, this, true, null);

		binding.mSubtitle.setText(args.getString("key.npsQuestion"));
		binding.mNpsScale.setMinScoreLabel(args.getString("key.minScoreLabel"));
		binding.mNpsScale.setMaxScoreLabel(args.getString("key.maxScoreLabel"));
		binding.mFooter.setText(args.getString("key.commentRequest"));
		binding.mTitle.setText(args.getString("key.additionalQuestion"));
		bindClick(binding.mSubmitButton, ignored -> submit());
		bindClick(binding.mCancelButton, this.onClose);
		// Gaining focus hides the soft keyboard for this view's window.
		binding.mButtonBar.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus && this.activity != null) {
				InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		});
		if (binding.mInputLayout.getEditText() != null) {
			// Every comment edit re-checks whether submit may be enabled.
			binding.mInputLayout.getEditText().addTextChangedListener(new NpsSurveyTextWatcher(this));
		}
		binding.mSatisfactionScale.setOnScoreSelectedListener(this);
		binding.mNpsScale.setOnScoreSelectedListener(this);
	}

	public final void updateSubmitState() {
		String text = binding.mInputLayout.getEditText().getText().toString();
		// A hidden input counts as answered even with blank text; a visible one needs non-blank
		// text, e.g. "  " keeps submit disabled.
		boolean hasComment = binding.mInputLayout.getVisibility() != VISIBLE || !CostCircleLegendItemStyleable.isBlank(text);

		boolean enableSubmit = selectedScore != null && hasComment && score != null;

		binding.mSubmitButton.setEnabled(enableSubmit);
	}

	/** The satisfaction scale's choice. */
	@Override
	public final void onScoreSelected(int score) {
		selectedScore = String.valueOf(score);
		updateSubmitState();
	}

	/** The NPS scale set {@link #score}. */
	public final void onScoreChanged() {
		updateSubmitState();
	}

	/** Hands the scores and the comment (empty when the input is not shown) to the callback. */
	public final void submit() {
		// Falls back to an empty comment when the layout has no EditText.
		String text = binding.mInputLayout.getEditText() != null ? binding.mInputLayout.getEditText().getText().toString() : "";
		viewModel.onSubmit(score, selectedScore, text);
	}

	public interface Callback {
		void onSubmit(String netPromoterScore, String customerSatisfactionScore, String comment);
	}
}
