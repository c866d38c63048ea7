/*
 * Shows an info dialog whose title and HTML message come from the "key.infoTitle" and
 * "key.infoMessage" args, above a fixed notification banner image. The OK button closes the host
 * only when the activity implements DialogController; otherwise tapping it does nothing.
 * disposables is created in the constructor and cleared on detach.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogBaseBinding;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.DialogController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

public class DialogServiceInfo extends DialogDefaultView {

	public static final int DEFAULT_FLAG = 0;

	public CompositeDisposable disposables;

	public DialogServiceInfo(Context ctx) {
		super(ctx);
		this.disposables = new CompositeDisposable();
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);

		LayoutInflater inflater = LayoutInflater.from(activity);

		DialogBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_single_button_info, this, true, null);

		String dataTitle = args.getString("key.infoTitle", "");
		String dataMessage = args.getString("key.infoMessage", "");
		Spanned formattedMessage;
		// The overload taking a mode flag exists from API 24; older devices use the one-argument
		// form. A missing message key yields an empty string, so the message is blank rather than
		// null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			formattedMessage = Html.fromHtml(dataMessage, Html.FROM_HTML_MODE_LEGACY);
		} else {
			formattedMessage = Html.fromHtml(dataMessage);
		}
		binding.infoTitle.setText(dataTitle);
		binding.infoMessage.setText(formattedMessage);
		binding.infoImage.setImageResource(R.drawable.icon_banner_notification);

		ViewClickExtensionsKt.setOptionalClickListener(binding.okButton, view -> {
			if (activity instanceof DialogController) {
				((DialogController) activity).close();
			}
		});
	}

	@Override
	public final void onDetachedFromWindow() {
		disposables.clear();
		super.onDetachedFromWindow();
	}

}
