// Stand-in for the Quatato feedback SDK's tracking error (the SDK is not served): a code and its
// message, handed to a response callback.
package errors;

public final class TrackingError {
    public final int code;
    public final String message;

    public TrackingError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TrackingError(" + code + ", " + message + ")";
    }
}
