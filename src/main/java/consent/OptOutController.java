// Stand-in for the Quatato feedback SDK's opt-out switch (the SDK is not served): while opted out,
// nothing is tracked or sent.
package consent;

public interface OptOutController {
    boolean isOptedOut();

    void setOptedOut(boolean optedOut);
}
