/*
 * Formats axis values with a fixed number of decimal places, chosen once at construction and built
 * into a DecimalFormat pattern.
 */
package text.format;

import androidx.fragment.app.n_2;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter
  extends AxisValueFormatter
{
  public DecimalFormat format;
  public int precision;
  
  public FixedDecimalFormatter(int paramInt)
  {
    precision = paramInt;
    StringBuffer localStringBuffer = new StringBuffer();
    // One "0" per decimal place, preceded by the decimal point
    for (int i = 0; i < precision; i++)
    {
      if (i == 0) {
        localStringBuffer.append(".");
      }
      localStringBuffer.append("0");
    }
    // Example: precision 2 gives "###,###,###,##0.00", so 1234.5 prints as 1,234.50 under a locale
    // with comma grouping; a precision of 0 or less adds no decimal part.
    format = new DecimalFormat(n_2.d("###,###,###,##0").append(localStringBuffer.toString()).toString());
  }
  
  @Override
  public final String format(float paramFloat)
  {
    return format.format(paramFloat);
  }
}
