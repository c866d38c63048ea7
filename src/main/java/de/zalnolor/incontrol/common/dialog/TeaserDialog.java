/*
 * Shows a teaser with a header, an image, a message, an optional bold segment and two labelled
 * buttons, all read from the args Bundle. The primary button calls onPrimaryClick and the
 * secondary button calls onSecondaryClick, each with null. disposables is cleared on detach before
 * the superclass runs.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import app.databinding.BoldTextDialogBinding;
import de.zalnolor.zuhauseplus.R;


import java.util.function.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

public class TeaserDialog extends DialogDefaultView {

	public static final int DEFAULT_FLAG = 0;

	public final CompositeDisposable disposables = new CompositeDisposable();
    public Consumer<Void> onPrimaryClick;
    public Consumer<Void> onSecondaryClick;

    public TeaserDialog(Context context, Consumer<Void> onPrimaryClick, Consumer<Void> onSecondaryClick) {
		super(context);
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;

    }

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);

		LayoutInflater inflater = LayoutInflater.from(activity);
		BoldTextDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_teaser, this, true, null);

		binding.bodyText.setText(args.getString("key.header"));
		// Bundle.getInt gives 0 when "key.image" is missing, and that 0 is passed on as the
		// resource id.
		binding.iconView.setImageResource(args.getInt("key.image"));
		binding.boldText.setText(args.getString("key.message"));
		// The bold segment is applied only when its key is present.
		if (args.containsKey("key.message.boldText")) {
			binding.boldText.setBoldedText(args.getString("key.message.boldText"));
		}

		binding.primaryButton.setText(args.getString("key.primaryButton.label"));
		binding.secondaryButton.setText(args.getString("key.secondaryButton.label"));
        Button button1 = binding.primaryButton;
        // The listeners capture the consumers held at attach time, so reassigning the fields later
        // does not change what the buttons call.
        Consumer<Void> onPrimaryClick = this.onPrimaryClick;
        ViewClickExtensionsKt.setOptionalClickListener(button1, view -> onPrimaryClick.accept(null));
		Button button = binding.secondaryButton;
        Consumer<Void> onSecondaryClick = this.onSecondaryClick;
        ViewClickExtensionsKt.setOptionalClickListener(button, view -> onSecondaryClick.accept(null));
	}

	@Override
	public final void onDetachedFromWindow() {
		// CompositeDisposable are cleared before the view is detached by super.
		disposables.clear();
		super.onDetachedFromWindow();
	}

}
