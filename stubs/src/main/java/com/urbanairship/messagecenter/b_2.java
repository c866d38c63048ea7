// Stand-in for Urban Airship's message-centre Inbox (shrunk name b_2; Airship is not served). a is
// the list of hf.MessagesListener, e(predicate) the messages that match (null: all), newest first.
// The messages come from Airship's device API at the setting airship.device_url (a system property;
// the backend stand-in serves it at <baseUrl>airship/): a fetch creates the inbox user there once
// (POST api/user), then lists the user's messages with its basic authentication (GET
// api/user/<id>/messages) and tells the listeners; read marks are kept on the device. The inbox
// fetches once when it is created, as Airship refreshes it at the start. Without the setting it
// stays empty and a fetch completes without new messages. a_2 is the fetch callback (on the main
// thread; false when the fetch failed), b_3 the pending fetch. getUser() and
// markMessagesRead(ids) keep their real names.
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import hf.Message2;
import hf.MessagesListener;
import le.CancelableOperation;

public class b_2 {
    public interface a_2 {
        void b(boolean success);
    }

    public static class b_3 extends CancelableOperation {
        final a_2 callback;

        b_3(a_2 callback) {
            this.callback = callback;
        }
    }

    public final List a = new CopyOnWriteArrayList();
    private final List<Message2> messages = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final User user = new User();

    public b_2() {
        if (deviceUrl() != null) {
            fetchMessages(null);
        }
    }

    private static String deviceUrl() {
        String setting = System.getProperty("airship.device_url");
        return setting == null || setting.isEmpty() ? null : setting;
    }

    public User getUser() {
        return user;
    }

    /** Marks the messages with these ids read and tells the listeners. */
    public void markMessagesRead(Set<String> messageIds) {
        for (Message2 message : messages) {
            if (messageIds.contains(message.getMessageId())) {
                message.markRead();
            }
        }
        for (Object listener : a) {
            ((MessagesListener) listener).onMessagesUpdated();
        }
    }

    public ArrayList e(Predicate<Message2> predicate) {
        ArrayList<Message2> result = new ArrayList<>();
        for (Message2 message : messages) {
            if (predicate == null || predicate.test(message)) {
                result.add(message);
            }
        }
        Collections.sort(result, (first, second) -> second.getSentDate().compareTo(first.getSentDate()));
        return result;
    }

    /**
     * Fetches the messages; the callback (may be null) hears on the main thread unless the fetch is
     * cancelled first.
     */
    public b_3 fetchMessages(a_2 callback) {
        b_3 pending = new b_3(callback);
        String url = deviceUrl();
        if (url == null) {
            handler.post(() -> {
                if (!pending.isCancelled() && callback != null) {
                    pending.callback.b(true);
                }
            });
            return pending;
        }
        Thread fetch = new Thread(() -> {
            List<Message2> fetched;
            try {
                fetched = fetch(url);
            } catch (IOException | RuntimeException e) {
                fetched = null;
            }
            List<Message2> result = fetched;
            handler.post(() -> {
                if (result != null) {
                    Set<String> read = new HashSet<>();
                    for (Message2 message : messages) {
                        if (message.isRead()) {
                            read.add(message.getMessageId());
                        }
                    }
                    for (Message2 message : result) {
                        if (read.contains(message.getMessageId())) {
                            message.markRead();
                        }
                    }
                    messages.clear();
                    messages.addAll(result);
                    for (Object listener : a) {
                        ((MessagesListener) listener).onMessagesUpdated();
                    }
                }
                if (!pending.isCancelled() && callback != null) {
                    pending.callback.b(result != null);
                }
            });
        }, "airship-inbox");
        fetch.setDaemon(true);
        fetch.start();
        return pending;
    }

    private List<Message2> fetch(String url) throws IOException {
        synchronized (user) {
            if (user.getId() == null) {
                JsonObject created = request(url + "api/user", "POST", null).getAsJsonObject();
                user.set(created.get("user_id").getAsString(), created.get("password").getAsString());
            }
        }
        String authorization = "Basic " + Base64.getEncoder().encodeToString(
                (user.getId() + ":" + user.getPassword()).getBytes(StandardCharsets.UTF_8));
        JsonObject answer = request(url + "api/user/" + user.getId() + "/messages", "GET", authorization).getAsJsonObject();
        DateTimeFormatter sent = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        List<Message2> result = new ArrayList<>();
        for (JsonElement element : answer.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            JsonElement icons = message.get("icons");
            JsonElement listIcon = icons != null && icons.isJsonObject() ? icons.getAsJsonObject().get("list_icon") : null;
            result.add(new Message2(message.get("message_id").getAsString(), message.get("title").getAsString(),
                    Date.from(LocalDateTime.parse(message.get("message_sent").getAsString(), sent).toInstant(ZoneOffset.UTC)),
                    listIcon == null || listIcon.isJsonNull() ? null : listIcon.getAsString(),
                    message.get("message_body_url").getAsString(), !message.get("unread").getAsBoolean()));
        }
        return result;
    }

    private static JsonElement request(String url, String method, String authorization) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        if (method.equals("POST")) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        int status = connection.getResponseCode();
        if (status >= 300) {
            connection.disconnect();
            throw new IOException("Airship answered " + status + " to " + method + " " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
