// Stand-in for Tink's TinkVersion (inlined in the app under this name): the library's version.
package deterministic;

public final class TinkVersion {
    public static final String version = "1.5.0";

    private TinkVersion() {
    }
}
