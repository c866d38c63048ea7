/*
 * Stores the one password, encrypted, in the app's shared preferences. The constructor starts a
 * PrefsInitializer thread that fills prefs and editor, then blocks on the handler's monitor until
 * editor is set, so savePassword can use the editor right after construction. Encryption first
 * tries the queue's Encryptor and, if that throws, a PBE cipher; if both fail, an empty string is
 * stored.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import app.crypto.Encryptor;
import app.errors.ErrorCode;
import app.ui.PasswordSaver;
import com.quatato.ActionQueue;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedPreferences implements PasswordSaver {

    public Context context;
    public SharedPreferences prefs;
    public volatile SharedPreferences.Editor editor;
    public String prefix = "";

    public EncryptedPreferences(Context ctx) {
        this.context = ctx;
        // start runnable, wait for result by using LooperHandler
        LooperHandler handler = new LooperHandler(Looper.getMainLooper());
        new Thread(new PrefsInitializer(this, context, handler)).start();
        synchronized (handler) {
            try {
                // the initializer may already have finished before we start waiting
                while (editor == null) {
                    // wait releases the handler's monitor so PrefsInitializer can enter its
                    // synchronized block and notify; the loop re-reads the volatile editor after
                    // each wakeup.
                    handler.wait();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and restores the interrupt flag, so editor may
                // still be null when the constructor returns.
                Logger.logWarning(e.getMessage());
                Thread.currentThread().interrupt();
            }
        }
    }

    // region Getters & Setters

    /* ******************************** public methods ********************************** */

    /**
     * Encrypts the one password and stores it. If the encryptor fails, a PBE cipher salted with the
     * device's android id is used instead; without an encryptor an empty value is stored.
     */
    public final void savePassword(String op) {
        Context context = this.context;
        // A null or empty password skips encryption and is written unchanged.
        if (op != null && !op.isEmpty()) {
            Encryptor encryptor = ActionQueue.getEncryptor();
            if (encryptor != null) {
                encryptor.prepare();
                try {
                    op = encryptor.encrypt(op);
                } catch (Exception e) {
                    Logger.logError(e, ErrorCode.ERROR_ENCRYPTING_VALUE);
                    try {
                        byte[] cleartext = op.getBytes("utf-8");

                        SecretKeyFactory factory = SecretKeyFactory.getInstance(new String(EncryptionKeys.ALGORITHM));
                        SecretKey key = factory.generateSecret(new PBEKeySpec(EncryptionKeys.PASSWORD));

                        Cipher cipher = Cipher.getInstance(new String(EncryptionKeys.ALGORITHM));
                        // The salt is the device's ANDROID_ID bytes and the iteration count is 20,
                        // so the ciphertext is bound to that ID.
                        cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes("utf-8"), 20));
                        // Flag 2 is Base64.NO_WRAP, which yields a single-line string.
                        op = new String(Base64.encode(cipher.doFinal(cleartext), 2), "utf-8");
                    } catch (Exception err) {
                        Logger.logMessage(Logger.TAG, "EncryptionHelper encrypt - " + err.getMessage());
                        op = "";
                    }
                }
            } else {
                op = "";
            }
        }
        // apply writes asynchronously; the key receives the ciphertext, an empty string, or the
        // original null or empty input.
        editor.putString("one-password-preference", op).apply();
    }

    // endregion

}
