/*
 * Builds an info dialog body from a Bundle: attachActivity inflates the layout into this view,
 * fills the title and message, chooses or hides an icon, optionally shows an explanation block and
 * an extra option button, and binds the stored actions to the buttons. The three actions are kept
 * from construction and are handed to bindClick only when attachActivity runs.
 */
package de.zalnolor.incontrol.common.dialog;

import util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.zalnolor.zuhauseplus.R;

import actions.PrimaryActionListener;
import actions.SecondaryActionListener;
import actions.TertiaryActionListener;

import java.util.function.Consumer;

import databinding.DialogMultipleButtonInfoBinding;

public class DialogMultipleButtonInfo extends DialogDefaultView {
  /**
   * Bound to primaryButton; secondaryAction goes to the optional secondOptionButton and
   * tertiaryAction to secondaryButton.
   */
  public Consumer<Void> primaryAction;
  public Consumer<Void> secondaryAction;
  public Consumer<Void> tertiaryAction;

  public DialogMultipleButtonInfo(
      Context context,
      PrimaryActionListener primaryActionListener,
      SecondaryActionListener secondaryActionListener,
      TertiaryActionListener tertiaryActionListener) {

    super(context);
    primaryAction = primaryActionListener;
    secondaryAction = secondaryActionListener;
    tertiaryAction = tertiaryActionListener;
  }

  /**
   * arguments must be non-null, since every step reads from it directly; title and message fall
   * back to an empty string when their keys are missing.
   */
  @Override
  public final void attachActivity(Activity activity, Bundle arguments) {
    super.attachActivity(activity, arguments);

    DialogMultipleButtonInfoBinding binding =
        DialogMultipleButtonInfoBinding.inflate(LayoutInflater.from(activity), this, true);
    binding.titleView.setText(arguments.getString("key.infoTitle", ""));
    binding.messageView.setText(arguments.getString("key.infoMessage", ""));

    // Icon codes are 1 success, 2 notification and 3 error; any other code hides the icon with
    // INVISIBLE, keeping its space, while a missing key uses GONE and drops it from the layout.
    if (arguments.containsKey("key.infoIcon")) {
      ImageView icon = binding.infoIcon;
      switch (arguments.getInt("key.infoIcon")) {
        case 1:
          icon.setImageResource(R.drawable.icon_banner_success);
          break;
        case 2:
          icon.setImageResource(R.drawable.icon_banner_notification);
          break;
        case 3:
          icon.setImageResource(R.drawable.icon_banner_error);
          break;
        default:
          icon.setVisibility(View.INVISIBLE);
      }
    } else {
      binding.infoIcon.setVisibility(View.GONE);
    }

    // The block appears only when the title key exists; the description is read even without its
    // key, which then gives null.
    if (arguments.containsKey("key.explainMessageTitle")) {
      binding.explainContainer.setVisibility(View.VISIBLE);
      binding.explainTitleView.setText(
          arguments.getString("key.explainMessageTitle"));
      ViewUtils.setText(
          binding.explainDescriptionView,
          arguments.getString("key.explainMessageDescription"));
    } else {
      binding.explainContainer.setVisibility(View.GONE);
    }
    if (arguments.containsKey("key.secondOptionPrimary")) {
      binding.secondOptionButton.setVisibility(VISIBLE);
      binding.secondOptionButton.setText(
          arguments.getString("key.secondOptionPrimary"));
      bindClick(binding.secondOptionButton, secondaryAction);
    } else {
      binding.secondOptionButton.setVisibility(GONE);
    }
    // The first-option labels have no default, so a missing key passes null as the text.
    binding.primaryButton.setText(arguments.getString("key.firstOptionPrimary"));
    binding.secondaryButton.setText(
        arguments.getString("key.firstOptionSecondary"));
    bindClick(binding.primaryButton, primaryAction);
    bindClick(binding.secondaryButton, tertiaryAction);
  }
}
