/*
 * Builds a two-step meter-type picker from the parcelled "screenArguments". attachActivity adds
 * one MeterTypeOptionBox per title to secondButtonRow, and each box has a
 * MeterTypeSelectionListener that leads back to onOptionSelected. Choosing an option checks only
 * that box and enables decrementButton. A double-step option also hides buttonRow and shows
 * rootLayout, where two steppers edit integerDigits and decimalDigits and mirror them into
 * digitalDisplay. showFirstStep returns to the first step and clears digitsSelected. binding is
 * set only in attachActivity, so that call must come before onOptionSelected or showFirstStep.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.StepperLayoutBinding;
import de.zalnolor.incontrol.commonui.views.MeterTypeOptionBox;
import de.zalnolor.zuhauseplus.R;

import dialog.handlers.DialogResultConsumer;
import dialog.handlers.MeterTypeSelectionListener;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.navigation.MeterNotRecognizedDialogArguments;

public class DialogMeterNotRecognized
        extends DialogDefaultView {

    public StepperLayoutBinding binding;
    public ResultListener listener;
    public Consumer<Void> onClose;
    public int optionCount;
    /**
     * Holds -1 while no option is chosen, which is also the value when the arguments carry no
     * preselected index.
     */
    public int selectedOptionIndex = -1;
    /**
     * Hold the values handed to the steppers: maxScore and minLabelRes carry minIntegerDigits and
     * maxIntegerDigits, defaultValue carries integerDigits, maxLabelRes and hintRes carry
     * minDecimalDigits and maxDecimalDigits, and minScore carries decimalDigits.
     */
    public int minScore, maxScore, defaultValue, minLabelRes, maxLabelRes, hintRes;
    /**
     * Set only by confirmButton and reset by showFirstStep, so it is true only while the result
     * comes from the digit step.
     */
    public boolean digitsSelected = false;
    /**
     * Start at the argument values and then follow each stepper change.
     */
    public int integerDigits, decimalDigits;

	public DialogMeterNotRecognized(Context context, final ResultListener listener, final Consumer<Void> onClose) {
		super(context);
		this.listener = listener;
        this.onClose = onClose;
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);

		MeterNotRecognizedDialogArguments dialogArgs = args.getParcelable("screenArguments");
		// Option i uses icons[i], titles[i] and details[i], so icons and details need at least as
		// many entries as titles or get(i) throws in the loop below.
		List<Integer> iconList = new ArrayList<>(dialogArgs.icons);
		List<Integer> titleList = new ArrayList<>(dialogArgs.titles);
		List<Integer> descriptionList = new ArrayList<>(dialogArgs.details);
		List<Integer> doubleStepOptionIndexList = new ArrayList<>(dialogArgs.doubleStepOptionIndices);
		Integer preselectedOptionIndex = dialogArgs.preselectedOptionIndex;
		selectedOptionIndex = preselectedOptionIndex != null ? preselectedOptionIndex : -1;
		defaultValue = dialogArgs.integerDigits;
		maxScore = dialogArgs.minIntegerDigits;
		minLabelRes = dialogArgs.maxIntegerDigits;
		minScore = dialogArgs.decimalDigits;
		maxLabelRes = dialogArgs.minDecimalDigits;
		hintRes = dialogArgs.maxDecimalDigits;
		integerDigits = dialogArgs.integerDigits;
		decimalDigits = dialogArgs.decimalDigits;

		binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_meter_not_recognized, this, true, null);
		// The title count alone decides how many boxes are built.
		optionCount = titleList.size();

		for (int i = 0; i < optionCount; i++) {
			// An option is double-step when its index is listed; e.g. indices [2] with three
			// titles makes only the third box open the digit step.
			boolean doubleStep = doubleStepOptionIndexList.contains(i);
			MeterTypeOptionBox meterTypeOptionBox = new MeterTypeOptionBox(getContext(), i);

			int title = titleList.get(i);
			int description = descriptionList.get(i);
			// label reads "<title>: <description>" with the title part in bold
			String label = String.format("%s: %s", meterTypeOptionBox.getResources().getString(title),
					meterTypeOptionBox.getResources().getString(description));
			meterTypeOptionBox.binding.titleText.setText(label);
			String boldedLabel = String.format("%s:", meterTypeOptionBox.getResources().getString(title));
			meterTypeOptionBox.binding.titleText.setBoldedText(boldedLabel);
			meterTypeOptionBox.setMeterTypeIcon(iconList.get(i));
			meterTypeOptionBox.setClickListener(new MeterTypeSelectionListener(this, doubleStep));
			meterTypeOptionBox.setPaddingRelative(0, getResources().getDimensionPixelSize(R.dimen.default_margin_scalable), 0, 0);
			// With no preselection (-1) every box starts unchecked.
			meterTypeOptionBox.setChecked(i == selectedOptionIndex);

			binding.secondButtonRow.addView(meterTypeOptionBox);
		}
		// A preselected option can be confirmed at once.
		binding.decrementButton.setEnabled(selectedOptionIndex >= 0);
		// Starts on the option step, with rootLayout hidden and buttonRow shown.
		showFirstStep();
		bindClick(binding.decrementButton, new DialogResultConsumer(this, 0));

		bindClick(binding.incrementButton, onClose);
		// Going back to the option step also clears digitsSelected, so a later confirm from
		// decrementButton carries no digits.
		bindClick(binding.iconView, ignored -> showFirstStep());
		// Accepting the second step returns the chosen digits with the option.
		bindClick(binding.confirmButton, ignored -> {
			digitsSelected = true;
			new DialogResultConsumer(this, 0).accept(null);
		});

		// Each change updates both the field and the display; the arguments passed are
		// minIntegerDigits, maxIntegerDigits and integerDigits, and the decimal stepper below gets
		// the matching decimal values.
		binding.secondStepper.bind(value -> {
			integerDigits = value;
			binding.digitalDisplay.setIntegerDigits(value);
		}, maxScore, minLabelRes, defaultValue);
		binding.stepper.bind(value -> {
			decimalDigits = value;
			binding.digitalDisplay.setDecimalDigits(value);
		}, maxLabelRes, hintRes, minScore);
		// The display is seeded directly from the argument values.
		binding.digitalDisplay.setIntegerDigits(integerDigits);
		binding.digitalDisplay.setDecimalDigits(decimalDigits);
	}

    /**
     * An option was chosen: a double-step option (an analog meter, whose digits are asked next)
     * opens the second step; any other can be confirmed with the primary button.
     */
    public final void onOptionSelected(int optionIndex, boolean doubleStep) {
        selectedOptionIndex = optionIndex;
        // The cast assumes every child of secondButtonRow is an option box added in option order,
        // so child i is option i and all other boxes are unchecked.
        for (int i = 0; i < binding.secondButtonRow.getChildCount(); i++) {
            ((MeterTypeOptionBox) binding.secondButtonRow.getChildAt(i)).setChecked(i == optionIndex);
        }
        binding.decrementButton.setEnabled(true);
        if (doubleStep) {
            binding.buttonRow.setVisibility(GONE);
            binding.rootLayout.setVisibility(VISIBLE);
        }
    }

    public final void showFirstStep() {
        digitsSelected = false;
        binding.rootLayout.setVisibility(GONE);
        binding.buttonRow.setVisibility(VISIBLE);
    }

    /** Receives the chosen option and digits; its implementation holds the dialog's activity. */
    public interface ResultListener {
    }
}
