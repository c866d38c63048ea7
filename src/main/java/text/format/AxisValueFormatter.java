package text.format;

/**
 * Turns an axis value into its label (the chart copy's value formatter, MPAndroidChart's
 * ValueFormatter); FixedDecimalFormatter and MutableDecimalFormatter are its forms.
 */
public abstract class AxisValueFormatter {

    public abstract String format(float value);
}
