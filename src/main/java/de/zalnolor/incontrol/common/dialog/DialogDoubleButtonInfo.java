/*
 * Info dialog with an optional icon, a main text, an optional second text and up to two buttons.
 * The constructor only stores texts and actions. The layout is built in attachActivity, where each
 * part is shown or hidden depending on whether its text was given. A button's action runs with
 * null when tapped, and closing the dialog is left to that action.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonDialogBaseBinding;
import de.zalnolor.zuhauseplus.R;


import java.util.function.Consumer;

public class DialogDoubleButtonInfo extends DialogDefaultView {

    public String title;
    public String middleText;
    public String firstButtonText;
    public String secondButtonText;

    public Consumer<Void> firstAction;
    public Consumer<Void> secondAction;

    /**
     * Chooses the banner icon in attachActivity.
     */
    public int iconType;

    public DialogDoubleButtonInfo(
            Context context,
            int iconType,
            String title,
            String middleText,
            String firstButtonText,
            Consumer<Void> firstAction,
            String secondButtonText,
            Consumer<Void> secondAction
    ) {
        super(context);

        this.iconType = iconType;
        this.title = title;
        this.middleText = middleText;
        this.firstButtonText = firstButtonText;
        this.firstAction = firstAction;
        this.secondButtonText = secondButtonText;
        this.secondAction = secondAction;
    }

    @Override
    public final void attachActivity(Activity activity, Bundle bundle) {
        super.attachActivity(activity, bundle);

        LayoutInflater inflater = LayoutInflater.from(activity);

        ButtonDialogBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_double_button_info, this, true, null);

        ImageView imageView = binding.icon;

        // 1: success, 2: notification, 3: error, otherwise no icon
        switch(iconType) {
            case 1:
                imageView.setImageResource(R.drawable.icon_banner_success);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_banner_notification);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_banner_error);
                break;
            default:
                imageView.setVisibility(GONE);
                break;
        }

        // The constructor's title goes into the layout's message view and middleText into its
        // title view. A null middleText hides that view.
        binding.message.setText(title);

        if (middleText != null) {
            binding.title.setText(middleText);
        } else {
            binding.title.setVisibility(GONE);
        }

        // A null button text hides the button and binds no listener, so its action is never
        // called.
        if (firstButtonText != null) {
            binding.primaryButton.setText(firstButtonText);
            binding.primaryButton.setVisibility(VISIBLE);
            bindClick(binding.primaryButton, firstAction);
        } else {
            binding.primaryButton.setVisibility(GONE);
        }

        // The second button follows the same rule on its own, so either, both or neither button
        // may show.
        if (secondButtonText != null) {
            binding.secondaryButton.setText(secondButtonText);
            binding.secondaryButton.setVisibility(VISIBLE);
            bindClick(binding.secondaryButton, secondAction);
        } else {
            binding.secondaryButton.setVisibility(GONE);
        }
    }
}
