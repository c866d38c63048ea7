// Stand-in for MPAndroidChart's ValueFormatter (shrunk name g9.c_2; MPAndroidChart is not served):
// turns an axis value into its label. a(value) is getFormattedValue.
package g9;

public abstract class c_2 {
    public String a(float value) {
        return String.valueOf(value);
    }
}
