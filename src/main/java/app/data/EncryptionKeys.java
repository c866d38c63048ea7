// Stand-in for the Quatato feedback SDK's fallback cipher settings (the SDK is not served): the PBE
// algorithm and passphrase used when the keystore encryptor fails (the device's android id salts it).
package app.data;

public final class EncryptionKeys {
    public static final char[] ALGORITHM = "PBEWithMD5AndDES".toCharArray();
    public static final char[] PASSWORD = "quatato-one-admin".toCharArray();
}
