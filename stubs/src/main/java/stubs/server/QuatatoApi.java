/*
 * The Quatato feedback SDK's runtime service as the backend stand-in (BackendServer) serves it under
 * <baseUrl>quatato/ (the SDK transport's setting quatato.service_url). A session is a TID the
 * server hands out with its first answer; the properties sent with it (POST quatato/properties, or
 * along with an interaction) are kept for it while the server runs. For an interaction (POST
 * quatato/interaction with the touchpoint's uri) the rules of data.json's quatato.touchpoints are
 * evaluated: the first rule with that uri whose properties the session holds gives the next best
 * actions, answered as one JSON optimization (Base64 of {"actions":[{name, asset}]}, each asset's
 * content Base64 of {"nba": ...}). No rule: an answer without optimizations.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.Request;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.str;

final class QuatatoApi {

    private final BackendData data;
    private final Map<String, Map<String, String>> sessions = new HashMap<>();

    private QuatatoApi(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        QuatatoApi api = new QuatatoApi(data);
        server.route("POST", "quatato/properties", Access.ALWAYS, api::properties);
        server.route("POST", "quatato/interaction", Access.ALWAYS, api::interaction);
    }

    /** The request's session (a new one without a known TID) with the request's properties added. */
    private synchronized String session(JsonObject body) {
        String tid = str(body, "tid");
        if (tid == null || !sessions.containsKey(tid)) {
            tid = data.randomToken();
            sessions.put(tid, new HashMap<>());
        }
        for (JsonElement element : arr(body, "properties")) {
            JsonObject property = element.getAsJsonObject();
            sessions.get(tid).put(str(property, "name"), str(property, "value"));
        }
        return tid;
    }

    private Object properties(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tid", session(request.json()));
        return answer;
    }

    private Object interaction(Request request) {
        JsonObject body = request.json();
        String tid = session(body);
        Map<String, String> held;
        synchronized (this) {
            held = new HashMap<>(sessions.get(tid));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("tid", tid);
        JsonArray optimizations = new JsonArray();
        for (JsonElement element : arr(obj(data.root, "quatato"), "touchpoints")) {
            JsonObject rule = element.getAsJsonObject();
            if (!str(rule, "uri").equals(str(body, "uri")) || !holds(held, obj(rule, "properties"))) continue;
            JsonArray actions = new JsonArray();
            for (JsonElement item : arr(rule, "actions")) {
                JsonObject nba = new JsonObject();
                nba.addProperty("nba", str(item.getAsJsonObject(), "nba"));
                JsonObject asset = new JsonObject();
                asset.addProperty("content", base64(nba.toString()));
                asset.addProperty("mimeType", "application/json");
                JsonObject action = new JsonObject();
                action.addProperty("name", str(item.getAsJsonObject(), "name"));
                action.add("asset", asset);
                actions.add(action);
            }
            JsonObject content = new JsonObject();
            content.add("actions", actions);
            JsonObject optimization = new JsonObject();
            optimization.addProperty("data", base64(content.toString()));
            optimization.addProperty("dataMimeType", "application/json");
            optimizations.add(optimization);
            break;
        }
        answer.add("optimizations", optimizations);
        return answer;
    }

    private static boolean holds(Map<String, String> held, JsonObject wanted) {
        if (wanted == null) return true;
        for (Map.Entry<String, JsonElement> entry : wanted.entrySet()) {
            if (!entry.getValue().getAsString().equals(held.get(entry.getKey()))) return false;
        }
        return true;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
