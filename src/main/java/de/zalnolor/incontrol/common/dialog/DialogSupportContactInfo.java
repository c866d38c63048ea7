/*
 * Shows support contact info through a layout bound to an ActionViewModel. The message action
 * dials through viewModel and shows a long toast when DialHelper reports DialFailure. The other
 * action closes the activity. viewModel is not assigned in this class, so it must be set before
 * the message action is clicked.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import appsupport.DialHelper;

import app.databinding.ButtonRowBinding;
import de.zalnolor.zuhauseplus.R;

import dialog.handlers.ActionViewModel;

public class DialogSupportContactInfo
        extends DialogDefaultView {

	public DialHelper viewModel;

	public DialogSupportContactInfo(Context ctx) {
		super(ctx);
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);

		ButtonRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_view_support_contact_info, this, true, null);
		binding.setItem(new ActionViewModel() {
			@Override
			public final void onMessageClicked() {
				DialogSupportContactInfo info = DialogSupportContactInfo.this;
				DialHelper.DialResult result = info.viewModel.dial();

				if (result instanceof DialHelper.DialResult.DialFailure) {
					Toast.makeText(info.activity, R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public final void onActionClicked() {
				DialogSupportContactInfo.this.closeActivity();
			}
		});
	}
}
