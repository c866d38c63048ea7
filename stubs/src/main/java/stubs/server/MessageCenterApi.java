/*
 * Urban Airship's message centre as the backend stand-in (BackendServer) serves it under
 * <baseUrl>airship/ (the Airship stand-in's setting airship.device_url): an inbox user is created
 * with its password, and with that user's basic authentication the inbox lists the messages of
 * data.json's messageCenter and serves each message's body (HTML). Users are kept while the server
 * runs.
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
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.str;

final class MessageCenterApi {

    private final BackendServer server;
    private final BackendData data;
    private final Map<String, String> users = new HashMap<>();

    private MessageCenterApi(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        MessageCenterApi api = new MessageCenterApi(server, data);
        server.route("POST", "airship/api/user", Access.ALWAYS, api::createUser);
        server.route("GET", "airship/api/user/{userId}/messages", Access.ALWAYS, api::messages);
        server.route("GET", "airship/api/user/{userId}/messages/message/{messageId}/body", Access.ALWAYS, api::body);
    }

    /**
     * Any POST creates a user here, and the request body and authorization header are ignored,
     * unlike Airship, which requires the app key and secret to create an inbox user.
     */
    private Object createUser(Request request) {
        String id = data.randomToken();
        String password = data.randomToken();
        users.put(id, password);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_id", id);
        answer.addProperty("password", password);
        return answer;
    }

    /** The user of the path, signed in with basic authentication; else 401. */
    private String user(Request request) {
        String id = request.param("userId");
        String expected = users.containsKey(id) ? "Basic " + Base64.getEncoder().encodeToString(
                (id + ":" + users.get(id)).getBytes(StandardCharsets.UTF_8)) : null;
        if (expected == null || !expected.equals(request.authorization)) {
            throw new ApiError(401, "401", "Nicht angemeldet", "Benutzer oder Passwort des Posteingangs stimmen nicht.");
        }
        return id;
    }

    private Object messages(Request request) {
        String user = user(request);
        JsonArray messages = new JsonArray();
        for (JsonElement element : arr(obj(data.root, "messageCenter"), "messages")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("message_id", str(stored, "message_id"));
            message.addProperty("title", str(stored, "title"));
            message.addProperty("message_sent", str(stored, "message_sent"));
            // Every message is reported unread because this stub keeps no read state, unlike
            // Airship's inbox, which reports whether the user has read each message.
            message.addProperty("unread", true);
            message.addProperty("message_body_url", server.baseUrl() + "airship/api/user/" + user
                    + "/messages/message/" + str(stored, "message_id") + "/body");
            message.add("icons", stored.get("icons"));
            messages.add(message);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        return answer;
    }

    private Object body(Request request) {
        user(request);
        for (JsonElement element : arr(obj(data.root, "messageCenter"), "messages")) {
            JsonObject stored = element.getAsJsonObject();
            if (request.param("messageId").equals(str(stored, "message_id"))) {
                return new Reply(200, "text/html; charset=utf-8", str(stored, "body").getBytes(StandardCharsets.UTF_8));
            }
        }
        throw ApiError.notFound("Die Nachricht " + request.param("messageId") + " gibt es nicht.");
    }
}
