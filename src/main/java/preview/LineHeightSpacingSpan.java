/*
 * Widens the space below the baseline by a fixed pixel count and leaves the ascent unchanged.
 */
package preview;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/** Adds extra height below each line it spans */
public final class LineHeightSpacingSpan implements LineHeightSpan {

  public final int extraHeight;

  public LineHeightSpacingSpan(int extraHeight) {
    this.extraHeight = extraHeight;
  }

  @Override
  public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
    // Example: with extraHeight 6, descent 10 and bottom 12 become 16 and 18.
    fontMetricsInt.bottom += this.extraHeight;
    fontMetricsInt.descent += this.extraHeight;
  }
}
