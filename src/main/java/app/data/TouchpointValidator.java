/*
 * Checks and normalizes strings given for touchpoints, hostnames and interaction paths, and strips
 * blank keys from property maps. Each normalizer logs an error through SdkLogger and returns null
 * when its input is null, blank or rejected; otherwise it returns the string, possibly rewritten.
 * normalizeTouchpointUri relies on isValidUri for the part after any scheme.
 */
package app.data;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TouchpointValidator {
    public static boolean isValidUri(String uri) {
        // Rejects any string containing '[', ':', '/' or '№', and a one-character string that is
        // '#', '?', '@' or '*'; longer strings may contain those last four.
        if (!uri.matches(".*[\\[:/№].*")
                && !(uri.length() == 1 && uri.matches(".*[#?@*].*"))) {
            return true;
        } else {
            SdkLogger.error("Touchpoint Uri contains unavailable characters");
            return false;
        }
    }

    public static String normalizeHostname(String hostname) {
        if (hostname == null || hostname.trim().isEmpty()) {
            SdkLogger.error("Hostname equal null or empty");
            return null;
        }

        // All spaces are dropped, so "my host.com" becomes "myhost.com" before the scheme check.
        hostname = hostname.replaceAll(" ", "");

        Uri uri = Uri.parse(hostname);
        // A missing scheme is the only case that rewrites the value, through g_2.g with the https
        // prefix.
        if (uri.getScheme() == null || uri.getScheme().isEmpty()) {
            hostname = androidx.recyclerview.widget.g_2.g("https://", hostname);
        }

        return hostname;
    }

    public static String normalizeTouchpointUri(String uri) {
        if (uri == null || uri.trim().isEmpty()) {
            SdkLogger.error("Touchpoint Uri equal null or empty");
            return null;
        }

        Uri normalizedUri = Uri.parse(uri);
        if (normalizedUri.getScheme() == null || normalizedUri.getScheme().isEmpty()) {
            if (isValidUri(uri)) {
                uri = androidx.recyclerview.widget.g_2.g("android://", uri);
            } else {
                return null;
            }
        } else {
            if (!isValidUri(uri.replace(normalizedUri.getScheme() + "://", ""))) {
                return null;
            }
        }
        return uri;
    }

    public static String normalizeInteractionPath(String interactionPath) {
        if (interactionPath == null || interactionPath.trim().isEmpty()) {
            SdkLogger.error("Interaction path should not null or empty");
            return null;
        }

        interactionPath = interactionPath.trim();

        if (!interactionPath.matches("/\\S+")
                && !interactionPath.matches(".+://\\S+/\\S+")
                && !interactionPath.equals("/")) {
            SdkLogger.error("Interaction path should be in a valid format " +
                    "\"/loginInteraction\" or \"android://testTouchpoint/loginInteraction\". " +
                    "Yours: " + interactionPath);
            return null;
        }
        // Over-long paths are cut, not rejected: a 2500-character path keeps its first 2000
        // characters.
        if (interactionPath.length() > 2000) {
            SdkLogger.log(SdkLogger.WARNING, "Interaction path should be up to 2000 characters length.");
            interactionPath = interactionPath.substring(0, 2000);
        }
        return interactionPath;
    }

    public static boolean isBlank(String paramName) {
        return paramName == null || paramName.trim().isEmpty();
    }

    public static boolean removeBlankKeys(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.isEmpty()) {
            SdkLogger.error("Properties map is null or empty");
            return false;
        }
        // Keys are gathered first and removed after the loop, since removing from a HashMap while
        // iterating its keySet throws ConcurrentModificationException.
        Set<String> keysToRemove = null;
        for (String key : paramsMap.keySet()) {
            if (key == null || key.trim().isEmpty()) {
                if (keysToRemove == null) {
                    keysToRemove = new HashSet<>();
                }
                keysToRemove.add(key);
            }
        }
        if (keysToRemove != null) {
            SdkLogger.error("Provided properties map contains null or empty keys. " +
                    "These keys will be ignored and won't be sent to a server.");
            for (String key : keysToRemove) {
                paramsMap.remove(key);
            }
        }

        // True means at least one usable key remains; a map whose keys were all blank is emptied
        // and gives false.
        return !paramsMap.isEmpty();
    }
}
