// Stand-in for the Quatato feedback SDK's password store role (the SDK is not served): keeps the
// admin login's password.
package app.ui;

public interface PasswordSaver {
    void savePassword(String password);
}
