/*
 * Shows a digital meter face as two images, one for the integer digits and one for the decimal
 * digits, each drawable chosen by a clamped digit count.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.zalnolor.zuhauseplus.R;

import databinding.DigitalDisplayBinding;

public class DigitalDisplay extends LinearLayout {

  /**
   * Assigned once in the constructor; both setters write through it.
   */
  public DigitalDisplayBinding binding;

  public DigitalDisplay(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = DigitalDisplayBinding.inflate(LayoutInflater.from(context), this, true);
  }

  public void setIntegerDigits(int digits) {
    // Clamped to 4..7, so 2 shows vorkomma_4 and 9 shows vorkomma_7; the integer image is never
    // hidden.
    switch (Math.min(7, Math.max(4, digits))) {
      case 4:
        binding.integerImage.setImageResource(R.drawable.vorkomma_4);
        break;
      case 5:
        binding.integerImage.setImageResource(R.drawable.vorkomma_5);
        break;
      case 6:
        binding.integerImage.setImageResource(R.drawable.vorkomma_6);
        break;
      case 7:
        binding.integerImage.setImageResource(R.drawable.vorkomma_7);
        break;
    }
  }

  public void setDecimalDigits(int digits) {
    // Clamped to 0..4: zero or a negative count hides the decimal image with GONE, and 6 shows
    // nachkomma_4; each visible case sets VISIBLE again, undoing an earlier zero.
    switch (Math.min(4, Math.max(0, digits))) {
      case 0:
        binding.decimalImage.setVisibility(GONE);
        break;
      case 1:
        binding.decimalImage.setVisibility(VISIBLE);
        binding.decimalImage.setImageResource(R.drawable.nachkomma_1);
        break;
      case 2:
        binding.decimalImage.setVisibility(VISIBLE);
        binding.decimalImage.setImageResource(R.drawable.nachkomma_2);
        break;
      case 3:
        binding.decimalImage.setVisibility(VISIBLE);
        binding.decimalImage.setImageResource(R.drawable.nachkomma_3);
        break;
      case 4:
        binding.decimalImage.setVisibility(VISIBLE);
        binding.decimalImage.setImageResource(R.drawable.nachkomma_4);
        break;
    }

  }
}
