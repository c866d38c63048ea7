// Stand-in for the Quatato feedback SDK's preview choice callback (the SDK is not served): told which
// option of the preview panel was chosen (0 in the works, 1 launchpad, 2 live, 3 leave preview).
package preview;

public interface PreviewCallback {
    void onOptionSelected(int option);
}
