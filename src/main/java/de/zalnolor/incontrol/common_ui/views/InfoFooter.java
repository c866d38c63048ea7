/*
 * Footer that reports meter reading status. showStatus chooses text and styling from a MeterStatus
 * and a day count, writing through the StatusPresenter's view field cast to InfoFooter, so that
 * field must hold an InfoFooter; the presenter is built around this view. Offline and implausible
 * go through showWarning and start the rotating sync indicator, plausible shows the reading's age,
 * and any other status changes nothing.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import de.zalnolor.zuhauseplus.R;

import meter.MeterStatus;

import presentation.StatusPresenter;
import presentation.StatusView;

import databinding.InfoFooterBinding;

public class InfoFooter extends LinearLayout implements StatusView {

  // region -- internal fields -----------------------------------------------------------------

  public final InfoFooterBinding binding;
  public final StatusPresenter statusPresenter;

  // endregion

  // region -- constructors -------------------------------------------------------------------

  public InfoFooter(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = InfoFooterBinding.inflate(LayoutInflater.from(context), this, true);
    statusPresenter = new StatusPresenter(this);
  }

  // endregion

  public final String getStringRes(int res) {
    return getResources().getString(res);
  }

  /**
   * For plausible, days below 1 (negatives included) and exactly 1 use fixed strings, while 2 or
   * more are formatted into the text, in error appearance only when showWarnings is set; for
   * example, days 3 with showWarnings gives the error style with "3" in the message.
   */
  public final void showStatus(MeterStatus status, int days, boolean showWarnings) {
    StatusPresenter presenter = statusPresenter;
    switch (status) {
      case offline:
        {
          InfoFooter footer = (InfoFooter) presenter.view;
          footer.showWarning(footer.getStringRes(R.string.infofooter_warning_sync));
          footer.binding.syncIndicator.setVisibility(VISIBLE);
          footer.binding.syncIndicator.startAnimation(
              AnimationUtils.loadAnimation(footer.getContext(), R.anim.rotation));
          break;
        }
      case implausible:
        {
          InfoFooter footer = (InfoFooter) presenter.view;
          footer.showWarning(footer.getStringRes(R.string.infofooter_warning_validation));
          footer.binding.syncIndicator.setVisibility(VISIBLE);
          footer.binding.syncIndicator.startAnimation(
              AnimationUtils.loadAnimation(footer.getContext(), R.anim.rotation));
          break;
        }
      case plausible:
        {
          // The plausible branches only set the text: a background tint, text appearance or
          // running sync indicator left by an earlier warning call stays as it was.
          if (days < 1) {
            InfoFooter footer = (InfoFooter) presenter.view;
            String message = footer.getStringRes(R.string.latest_meter_reading_less_than_one_day_old);
            footer.binding.statusText.setText(message);
            break;
          }
          if (days == 1) {
            InfoFooter footer = (InfoFooter) presenter.view;
            String message = footer.getStringRes(R.string.latest_meter_reading_one_day_old);
            footer.binding.statusText.setText(message);
            break;
          }
          if (!showWarnings) {
            InfoFooter footer = (InfoFooter) presenter.view;
            String message =
                String.format(
                    footer.getStringRes(R.string.latest_meter_reading_more_than_one_day_old),
                    "" + days);
            footer.binding.statusText.setText(message);
            break;
          }
          // Outdated readings are shown in the error style
          InfoFooter footer = (InfoFooter) presenter.view;
          footer.binding.statusText.setTextAppearance(footer.getContext(), R.style.InfoFooter_Error);
          footer.binding.statusText.setText(
              String.format(
                  footer.getStringRes(R.string.latest_meter_reading_more_than_one_day_old),
                  "" + days));
          break;
        }
      default:
        break;
    }
  }

  /**
   * Tints the background with the warning color and applies the warning appearance; the sync
   * indicator is left to the caller.
   */
  public final void showWarning(String message) {
    binding.backgroundView.setBackgroundTintList(
        ColorStateList.valueOf(getResources().getColor(R.color.background_infofooter_warning)));
    binding.statusText.setTextAppearance(getContext(), R.style.InfoFooter_Warning);
    binding.statusText.setText(message);
  }
}
