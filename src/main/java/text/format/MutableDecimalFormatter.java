/*
 * Axis formatter whose decimal count can change after construction: setPrecision builds a new
 * DecimalFormat that replaces the current one.
 */
package text.format;

import androidx.fragment.app.n_2;

import java.text.DecimalFormat;

public final class MutableDecimalFormatter
  extends AxisValueFormatter
{
  public DecimalFormat format;
  
  public MutableDecimalFormatter(int paramInt)
  {
    setPrecision(paramInt);
  }
  
  @Override
  public final String format(float paramFloat)
  {
    return format.format(paramFloat);
  }
  
  public final void setPrecision(int paramInt)
  {
    StringBuffer localStringBuffer = new StringBuffer();
    // One "0" per decimal place, preceded by the decimal point
    for (int i = 0; i < paramInt; i++)
    {
      if (i == 0) {
        localStringBuffer.append(".");
      }
      localStringBuffer.append("0");
    }
    // Example: 3 gives "###,###,###,##0.000"; zero or a negative count leaves whole numbers only,
    // and the count itself is not stored.
    format = new DecimalFormat(n_2.d("###,###,###,##0").append(localStringBuffer.toString()).toString());
  }
}
