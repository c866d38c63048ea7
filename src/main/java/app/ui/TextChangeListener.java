// Stand-in for the Quatato feedback SDK's text listener (the SDK is not served): told each new
// value of a text, such as the TID.
package app.ui;

public interface TextChangeListener {
    void onTextChanged(String text);
}
