/*
 * Stand-in for the app's backend, which can't be had here: the App API "InControl" (Retrofit
 * interface com.bravara.zuhauseplus.data.appapi.IncontrolApi), the legacy OAuth token service
 * (data.auth.appapi.OAuthApi) and the Zenloop survey API (data.zenloop.ZenloopApi and
 * ZenloopSurveySettingsService). A small HTTP server on a loopback port; its state comes from
 * backend/data.json on the class path and is kept, changed by the calls, while it runs. All three
 * services answer under baseUrl(), at the paths the interfaces declare; the app is pointed at it by
 * its api_base_url setting. Urban Airship's message centre (MessageCenterApi) answers under
 * <baseUrl>airship/, the Airship stand-in's setting airship.device_url.
 *
 * How a client gets a token (the sign-in stand-in does this): POST <baseUrl>token with the form
 * fields grant_type=password, username and password of a login in data.json and client_id (any
 * non-empty text). The answer is {"access_token", "refresh_token", "token_type": "Bearer",
 * "expires_in"}; each App API call then sends "Authorization: Bearer <access_token>". The form
 * grant_type=refresh_token with refresh_token (and client_id) gives a new pair; a refresh token works
 * once. An unknown or expired access token gets 401. Errors are answered in the shape of the app's
 * ApiResponse: {"ApiCode", "Title", "Message"} (plus "Result" where the app's models read one).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubs.server.BackendData.str;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendData data;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer server, BackendData data) {
        this.server = server;
        this.data = data;
        AccountApi.register(this, data);
        ContractApi.register(this, data);
        ReadingApi.register(this, data);
        SurveyApi.register(this, data);
        MessageCenterApi.register(this, data);
        QuatatoApi.register(this, data);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Binds a free port on 127.0.0.1, loads the data file and starts serving. */
    public static BackendServer start() {
        return start(0);
    }

    private static BackendServer start(int port) {
        try {
            HttpServer httpServer = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(httpServer, BackendData.load());
            httpServer.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not bind a port", e);
        }
    }

    /** "http://127.0.0.1:<port>/": the base URL of the App API, the token service and Zenloop. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * After stop(): the same data served again on the same port, as a server that was down and is
     * back.
     */
    public BackendServer startAgain() {
        try {
            HttpServer httpServer = HttpServer.create(server.getAddress(), 0);
            BackendServer backend = new BackendServer(httpServer, data);
            httpServer.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not bind its port again", e);
        }
    }

    /** A downtime of the App API begins now, as the maintenance data announced it (for an hour). */
    public void startDowntime() {
        synchronized (data) {
            data.startDowntime();
        }
    }

    /**
     * The text of the last message (verification code, activation link) that the server "sent" to
     * a phone number or e-mail address, or null: a real backend sends these by SMS or mail.
     */
    public String lastMessageTo(String address) {
        synchronized (data) {
            return data.lastMessageTo(address);
        }
    }

    /** The service requests (help's contact form) the server keeps, as JSON: each as sent, with its ticket and login. */
    public String serviceRequests() {
        synchronized (data) {
            return String.valueOf(data.root.get("serviceRequests"));
        }
    }

    /** The special-purpose permissions (profiling) the server keeps, as JSON: each with its state, profiling id and app version. */
    public String permissions() {
        synchronized (data) {
            return String.valueOf(data.root.get("permissions"));
        }
    }

    /** The NPS answers the server keeps, as JSON: per submission its score, comment and additional answers. */
    public String surveyAnswers() {
        synchronized (data) {
            return String.valueOf(data.root.get("surveyAnswers"));
        }
    }

    /** Runs the server by hand: optional argument the port (default a free one). */
    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // --- routing

    /**
     * ALWAYS: no token, answered in a downtime too; PUBLIC: no token; OPTIONAL: a token is read
     * when sent; LOGIN: a valid token is needed.
     */
    enum Access { ALWAYS, PUBLIC, OPTIONAL, LOGIN }

    /** An ApiResponse that reports success: {"ApiCode": "200", "Title", "Message"}. */
    static JsonObject ok(String title, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ApiCode", "200");
        answer.addProperty("Title", title);
        answer.addProperty("Message", message);
        return answer;
    }

    interface Handler {
        /** Answers a JsonElement (sent with 200) or a Reply; throws ApiError for an error answer. */
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.access = access;
            this.handler = handler;
        }

        Map<String, String> match(String[] rawSegments) {
            if (rawSegments.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String value = decode(rawSegments[i], false);
                if (segments[i].startsWith("{")) {
                    if (value.isEmpty()) return null;
                    params.put(segments[i].substring(1, segments[i].length() - 1), value);
                } else if (!segments[i].equalsIgnoreCase(value)) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Adds a route; the path is relative to the base URL, with {name} for a path parameter. */
    void route(String method, String path, Access access, Handler handler) {
        routes.add(new Route(method, path, access, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = dispatch(exchange, body);
        } catch (ApiError error) {
            reply = error.toReply();
        } catch (UnsupportedOperationException | IllegalStateException | NumberFormatException e) {
            // What Gson throws when a member of the request has another type than the model's.
            reply = ApiError.badRequest("Ein Wert der Anfrage hat den falschen Typ: " + e.getMessage()).toReply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new ApiError(500, "500", "Technischer Fehler", e.toString()).toReply();
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange, byte[] body) {
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] rawSegments = rawPath.replaceAll("^/+", "").split("/", -1);
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(rawSegments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Request request = new Request(params, parseForm(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"), body);
            synchronized (data) {
                if (route.access != Access.ALWAYS && data.apiOffline()) {
                    throw new ApiError(503, "2002", str(data.root.getAsJsonObject("maintenance"), "Title"),
                            str(data.root.getAsJsonObject("maintenance"), "Ausfallmeldung"));
                }
                if (route.access == Access.OPTIONAL || route.access == Access.LOGIN) {
                    request.login = data.loginForAuthorization(request.authorization, route.access == Access.LOGIN);
                }
                Object result = route.handler.handle(request);
                return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
            }
        }
        if (pathKnown) throw new ApiError(405, "405", "Nicht erlaubt", "Methode " + method + " wird hier nicht angeboten.");
        throw ApiError.notFound("Die Adresse " + rawPath + " gibt es nicht.");
    }

    static String decode(String raw, boolean form) {
        String text = form ? raw : raw.replace("+", "%2B");
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("Fehlerhafte Kodierung: " + raw);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals), true);
            values.put(name, equals < 0 ? "" : decode(pair.substring(equals + 1), true));
        }
        return values;
    }

    /** One call: path parameters, query, body and (after the token check) the login. */
    static final class Request {
        final Map<String, String> path;
        final Map<String, String> query;
        final String authorization;
        final byte[] body;
        BackendData.Login login;

        Request(Map<String, String> path, Map<String, String> query, String authorization, byte[] body) {
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        String param(String name) {
            return path.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty or malformed body is a bad request. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(text());
                if (!element.isJsonObject()) throw ApiError.badRequest("Der Inhalt der Anfrage muss ein JSON-Objekt sein.");
                return element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw ApiError.badRequest("Der Inhalt der Anfrage ist kein gültiges JSON.");
            }
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return parseForm(text());
        }
    }

    /** An answer with its status, type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply empty(int status) {
            return new Reply(status, "text/plain", new byte[0]);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * An error answer in the shape of the app's ApiResponse (ApiCode, Title, Message), with the
     * extra members some error models read (Result, ErrorType, the OAuth error fields).
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final String title;
        final JsonObject extra = new JsonObject();
        final Map<String, String> headers = new LinkedHashMap<>();

        ApiError(int status, String code, String title, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.title = title;
        }

        static ApiError badRequest(String message) {
            return new ApiError(400, "400", "Ungültige Anfrage", message);
        }

        static ApiError notFound(String message) {
            return new ApiError(404, "404", "Nicht gefunden", message);
        }

        static ApiError forbidden(String message) {
            return new ApiError(403, "403", "Nicht erlaubt", message);
        }

        static ApiError conflict(String message) {
            return new ApiError(409, "409", "Nicht möglich", message);
        }

        ApiError with(String member, JsonElement value) {
            extra.add(member, value);
            return this;
        }

        ApiError header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        Reply toReply() {
            JsonObject body = new JsonObject();
            body.addProperty("ApiCode", code);
            body.addProperty("Title", title);
            body.addProperty("Message", getMessage());
            extra.entrySet().forEach(entry -> body.add(entry.getKey(), entry.getValue()));
            Reply reply = Reply.json(status, body);
            headers.forEach(reply::header);
            return reply;
        }
    }
}
