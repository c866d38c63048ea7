// Stand-in for the when-mapping of androidx.security-crypto's MasterKey.KeyScheme (inlined in the
// app under this name): the case of each scheme's ordinal. AES256_GCM (ordinal 0) is case 1.
package securityprefs;

public final class MasterKeySchemeMapping {
    public static final int[] cases = {1};

    private MasterKeySchemeMapping() {
    }

    /** The name of the key scheme with this number. */
    public static String nameOf(int keyScheme) {
        return keyScheme == 1 ? "AES256_GCM" : String.valueOf(keyScheme);
    }
}
