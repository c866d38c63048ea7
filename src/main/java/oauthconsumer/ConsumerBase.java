// Stand-in for the OAuth 1 consumer the Quatato feedback SDK signs its runtime requests with (the SDK
// and its OAuth library are not served): signs a request with HMAC-SHA1 over its method and URL
// (OAuth 1.0a, consumer key and secret only) and sets the Authorization header.
package oauthconsumer;

import android.util.Base64;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import oauthrequest.FirstSessionHandler;

/**
 * Subclasses supply wrap, and sign does the rest. The request is signed without a token, so only
 * the consumer key and secret take part in the signature and the header.
 */
public abstract class ConsumerBase implements Serializable {
    private final String consumerKey;
    private final String consumerSecret;

    public ConsumerBase(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    /**
     * Adapts the raw request to FirstSessionHandler so that sign can read its URL and method and
     * set its header; sign calls it once per signing.
     */
    public abstract FirstSessionHandler wrap(Object request);

    /** Signs the request and returns it, wrapped. */
    public FirstSessionHandler sign(Object request) throws Exception {
        FirstSessionHandler wrapped = wrap(request);
        // A TreeMap keeps the oauth parameters in key order, and the header loop writes them in
        // that order too.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("oauth_consumer_key", consumerKey);
        // A new nonce and a timestamp in seconds are made on every call, so signing the same
        // request twice gives different headers.
        params.put("oauth_nonce", Long.toHexString(new SecureRandom().nextLong()));
        params.put("oauth_signature_method", "HMAC-SHA1");
        params.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
        params.put("oauth_version", "1.0");
        String url = wrapped.getRequestUrl();
        // The base string uses the URL without its query, while the query's pairs join the signed
        // parameters.
        int query = url.indexOf('?');
        String baseUrl = query < 0 ? url : url.substring(0, query);
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            pairs.add(new String[] {encode(param.getKey()), encode(param.getValue())});
        }
        if (query >= 0) {
            for (String part : url.substring(query + 1).split("&")) {
                // Empty parts, as from a trailing or doubled '&', are skipped. A part without '='
                // is a name with an empty value, so "a&b=1" gives a= and b=1.
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String name = eq < 0 ? part : part.substring(0, eq);
                String value = eq < 0 ? "" : part.substring(eq + 1);
                // Each pair is decoded and then encoded again with encode, so an incoming '+' and
                // an incoming "%20" both end as "%20".
                pairs.add(new String[] {encode(URLDecoder.decode(name, "UTF-8")), encode(URLDecoder.decode(value, "UTF-8"))});
            }
        }
        // Pairs sort by encoded name, and by encoded value where names repeat, so duplicate query
        // keys keep a fixed order.
        Collections.sort(pairs, (a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] pair : pairs) {
            normalized.append(normalized.length() == 0 ? "" : "&").append(pair[0]).append('=').append(pair[1]);
        }
        // The joined parameter string is encoded once more, so its '&' and '=' become %26 and %3D
        // inside the base string.
        String base = wrapped.getMethod().toUpperCase() + "&" + encode(baseUrl) + "&" + encode(normalized.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        // With no token secret, the key is the encoded consumer secret followed by a lone '&'.
        mac.init(new SecretKeySpec((encode(consumerSecret) + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The signature joins params only after the base string is built, so it does not sign
        // itself. NO_WRAP keeps the Base64 on one line for the header.
        params.put("oauth_signature", Base64.encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A length of 6 means only "OAuth " has been written, so the first parameter gets no
            // leading comma. Every value, the signature included, is encoded and then quoted.
            header.append(header.length() == 6 ? "" : ", ").append(encode(param.getKey())).append("=\"").append(encode(param.getValue())).append('"');
        }
        wrapped.setHeader("Authorization", header.toString());
        return wrapped;
    }

    /**
     * URLEncoder's '+' becomes %20 and '*' becomes %2A, and '~' is restored from %7E. A null value
     * encodes as an empty string.
     */
    public static String encode(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
