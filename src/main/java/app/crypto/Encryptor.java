// Stand-in for the Quatato feedback SDK's keystore encryptor (the SDK is not served): encrypts the
// admin password for storage. prepare() readies its key before encrypt is called.
package app.crypto;

public interface Encryptor {
    void prepare();

    String encrypt(String value) throws Exception;
}
