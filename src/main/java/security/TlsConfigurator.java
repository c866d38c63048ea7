/*
 * Configures an OkHttpClient.Builder to use TLS 1.2 on devices below API level 22 and does nothing
 * on newer ones. enableTls12 builds a TLSv1.2 SSLContext, wraps its factory in Tls12SocketFactory
 * and pairs it with the platform's default X509 trust manager from findDefaultTrustManager when
 * one is found. It then sets the connection specs. Any failure is logged, and the remaining steps
 * are skipped.
 */
package security;

import android.os.Build;

import androidx.fragment.app.n_2;

import app.data.Logger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class TlsConfigurator {
    public static void enableTls12(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null key managers, trust managers and random source make init use the platform
                // defaults, so no client certificate is configured.
                sslContext.init(null, null, null);
                X509TrustManager trustManager = findDefaultTrustManager();
                if (trustManager != null) {
                    builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), trustManager);
                } else {
                    // Without a trust manager, the single-argument sslSocketFactory overload is
                    // used, which leaves OkHttp to find the trust manager itself.
                    builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
                }
                // Specs are offered in list order: modern ciphers restricted to TLS 1.2 first,
                // then the compatible TLS spec, then cleartext for plain http URLs.
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
                ArrayList<ConnectionSpec> specs = new ArrayList<>();
                specs.add(spec);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);
            } catch (Exception e) {
                Logger.logError(n_2.d("Error while setting TLS 1.2: \n").append(e.getMessage()).toString());
                Logger.logException(e);
            }
        }
    }

    public static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single default manager of type X509TrustManager is accepted; zero managers,
            // several managers or another type yields null after the array is logged.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            Logger.log(Logger.defaultLevel, "Unexpected default trust managers:" + Arrays.toString(trustManagers));
            return null;
        } catch (GeneralSecurityException e) {
            Logger.logError("Error while setting TLS 1.2: No TLS available.");
            Logger.logException(e);
            return null;
        }
    }
}
