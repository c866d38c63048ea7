/*
 * Shows an info dialog with a title, a message, an optional banner icon, an optional bold part and
 * an optional button label, each read from the args Bundle. The single button is bound to a
 * DialogResultConsumer built with this view and 1.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogBaseBinding;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.DialogResultConsumer;

public class DialogSingleButtonInfo
        extends DialogDefaultView {

    /**
     * Runs when the button is pressed.
     */
    public Runnable buttonAction = null;

    public DialogSingleButtonInfo(Context ctx) {
        super(ctx);
    }

    @Override
    public final void attachActivity(Activity activity, Bundle args) {
        super.attachActivity(activity, args);

        LayoutInflater inflater = LayoutInflater.from(activity);

        DialogBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_single_button_info, this, true, null);

        binding.infoTitle.setText(args.getString("key.infoTitle", ""));
        binding.infoMessage.setText(args.getString("key.infoMessage", ""));

        // An absent icon key removes the image with GONE so it takes no space, unlike the
        // INVISIBLE default case below, which keeps the space.
        if (args.containsKey("key.infoIcon")) {
            ImageView infoImage = binding.infoImage;
            // 1 = success, 2 = notification, 3 = error, anything else keeps the space empty
            switch (args.getInt("key.infoIcon", 0)) {
                case 1:
                    infoImage.setImageResource(R.drawable.icon_banner_success);
                    break;
                case 2:
                    infoImage.setImageResource(R.drawable.icon_banner_notification);
                    break;
                case 3:
                    infoImage.setImageResource(R.drawable.icon_banner_error);
                    break;
                default:
                    infoImage.setVisibility(INVISIBLE);
            }
        } else {
            binding.infoImage.setVisibility(GONE);
        }

        // Bold styling is applied only when the key is present.
        if (args.containsKey("key.boldText")) {
            String boldText = args.getString("key.boldText", "");
            binding.infoMessage.setBoldedText(boldText);
        }

        // Without a label key the button keeps the text set by the layout.
        if (args.containsKey("key.primaryButtonLabel")) {
            binding.okButton.setText(args.getString("key.primaryButtonLabel"));
        }


        bindClick(binding.okButton, new DialogResultConsumer(this, 1));
    }
}
