/*
 * State of the backend stand-in (BackendServer): the customer, logins, contracts, readings and the
 * rest of backend/data.json, moved to the current month when loaded, plus what the calls add while
 * the server runs (tokens, verification codes, invoice tokens, sent messages). Also the small JSON
 * and date helpers the endpoint classes share.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BackendData {

    static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern DATE_PREFIX = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})(.*)$");

    final JsonObject root;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    private int nextId = 1;

    /**
     * A login of data.json (lower-case keys: username, password, state, connected, ids; dataLoad
     * "unsupportedOnly" for a customer whose contracts are all of a kind the app does not show,
     * "fails" for one whose contracts the server cannot load, "noContracts" for an mEK account whose
     * business partner has no contracts).
     */
    static final class Login {
        final JsonObject json;

        Login(JsonObject json) {
            this.json = json;
        }

        String username() {
            return str(json, "username");
        }

        boolean connected() {
            return bool(json, "connected");
        }
    }

    private static final class Token {
        final String username;
        final Instant expiresAt;

        Token(String username, Instant expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

    private BackendData(JsonObject root) {
        this.root = root;
    }

    static BackendData load() {
        try (InputStream in = BackendData.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("backend/data.json is not on the class path");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            LocalDate asOf = LocalDate.parse(str(root, "asOf"));
            LocalDate today = today();
            long months = ChronoUnit.MONTHS.between(asOf.withDayOfMonth(1), today.withDayOfMonth(1));
            if (shift(asOf, months).isAfter(today)) months--;
            root.remove("asOf");
            shiftDates(root, months);
            return new BackendData(root);
        } catch (IOException e) {
            throw new IllegalStateException("backend/data.json could not be read", e);
        }
    }

    /** Moves every date text in the tree by the given months; month ends stay month ends. */
    private static void shiftDates(JsonElement element, long months) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    entry.setValue(new JsonPrimitive(shiftText(value.getAsString(), months)));
                } else {
                    shiftDates(value, months);
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement value = array.get(i);
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    array.set(i, new JsonPrimitive(shiftText(value.getAsString(), months)));
                } else {
                    shiftDates(value, months);
                }
            }
        }
    }

    private static String shiftText(String text, long months) {
        Matcher matcher = DATE_PREFIX.matcher(text);
        if (!matcher.matches()) return text;
        try {
            return shift(LocalDate.parse(matcher.group(1)), months) + matcher.group(2);
        } catch (DateTimeParseException e) {
            return text;
        }
    }

    private static LocalDate shift(LocalDate date, long months) {
        LocalDate moved = date.plusMonths(months);
        return date.getDayOfMonth() == date.lengthOfMonth() ? moved.withDayOfMonth(moved.lengthOfMonth()) : moved;
    }

    // --- logins and tokens

    Login login(String username) {
        if (username == null) return null;
        for (JsonElement element : arr(root, "logins")) {
            if (username.equalsIgnoreCase(str(element.getAsJsonObject(), "username"))) return new Login(element.getAsJsonObject());
        }
        return null;
    }

    /** Issues a token pair for a login: {access_token, refresh_token, token_type, expires_in}. */
    JsonObject issueTokens(Login login) {
        long lifetime = root.get("tokenLifetimeSeconds").getAsLong();
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new Token(login.username(), Instant.now().plusSeconds(lifetime)));
        refreshTokens.put(refresh, login.username());
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", lifetime);
        return answer;
    }

    /** The login a refresh token was issued to; the token is used up. Null when unknown. */
    Login redeemRefreshToken(String refreshToken) {
        String username = refreshTokens.remove(refreshToken);
        return login(username);
    }

    /**
     * The login of a "Bearer" Authorization header. A missing header gives null unless required; an
     * unknown or expired token is always a 401.
     */
    Login loginForAuthorization(String authorization, boolean required) {
        if (authorization == null || authorization.isBlank()) {
            if (!required) return null;
            throw unauthorized("Für diese Anfrage ist eine Anmeldung nötig.");
        }
        if (!authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw unauthorized("Erwartet wird ein Bearer-Token.");
        }
        Token token = accessTokens.get(authorization.substring(7).trim());
        if (token == null) throw unauthorized("Das Token ist unbekannt.");
        if (Instant.now().isAfter(token.expiresAt)) {
            accessTokens.values().remove(token);
            throw unauthorized("Das Token ist abgelaufen.");
        }
        Login login = login(token.username);
        if (login == null || !"active".equals(str(login.json, "state"))) throw unauthorized("Das Konto ist nicht aktiv.");
        return login;
    }

    private static BackendServer.ApiError unauthorized(String message) {
        return new BackendServer.ApiError(401, "401", "Nicht angemeldet", message)
                .header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    String nextId(String prefix) {
        return prefix + (900000 + nextId++);
    }

    // --- maintenance

    /** Whether a downtime window of the maintenance data holds now. */
    boolean inDowntime() {
        JsonObject maintenance = obj(root, "maintenance");
        String from = str(maintenance, "downtimeFrom");
        String until = str(maintenance, "downtimeUntil");
        if (from == null || until == null) return false;
        LocalDateTime now = LocalDateTime.now(ZONE);
        return !now.isBefore(LocalDateTime.parse(from)) && now.isBefore(LocalDateTime.parse(until));
    }

    /** Moves the downtime window of the maintenance data so that it holds now (for an hour). */
    void startDowntime() {
        JsonObject maintenance = obj(root, "maintenance");
        LocalDateTime now = LocalDateTime.now(ZONE).withNano(0);
        maintenance.addProperty("downtimeFrom", now.minusMinutes(1).toString());
        maintenance.addProperty("downtimeUntil", now.plusHours(1).toString());
    }

    /** The App API answers nothing but the maintenance check while it is down. */
    boolean apiOffline() {
        return !bool(obj(root, "maintenance"), "IstKundenApiErreichbar") || inDowntime();
    }

    // --- messages a real backend would send by SMS or mail

    void send(String address, String text) {
        outbox.add(new String[] {address, text});
        System.out.println("[backend stand-in] message to " + address + ": " + text);
    }

    String lastMessageTo(String address) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equalsIgnoreCase(address)) return outbox.get(i)[1];
        }
        return null;
    }

    // --- contracts

    List<JsonObject> contracts() {
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonElement element : arr(root, "contracts")) contracts.add(element.getAsJsonObject());
        return contracts;
    }

    /**
     * The contracts a connected login sees: those its "contracts" (contract numbers) name, else
     * every contract that no login names (the first customer's).
     */
    List<JsonObject> contracts(Login login) {
        List<String> own = new ArrayList<>();
        List<String> named = new ArrayList<>();
        for (JsonElement element : arr(root, "logins")) {
            for (JsonElement number : arr(element.getAsJsonObject(), "contracts")) {
                named.add(number.getAsString());
                if (login != null && element.getAsJsonObject().equals(login.json)) own.add(number.getAsString());
            }
        }
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonObject contract : contracts()) {
            String number = str(contract, "Vertragsnummer");
            if (own.isEmpty() ? !named.contains(number) : own.contains(number)) contracts.add(contract);
        }
        return contracts;
    }

    /**
     * The contract of the login's customer with this contract account number (Vertragskontonummer)
     * or contract number (Vertragsnummer); a login without connected contracts has none.
     */
    JsonObject contract(BackendData.Login login, String number) {
        if (login != null && login.connected()) {
            for (JsonObject contract : contracts(login)) {
                if (number.equals(str(contract, "Vertragskontonummer")) || number.equals(str(contract, "Vertragsnummer"))) return contract;
            }
        }
        throw BackendServer.ApiError.notFound("Zu " + number + " gibt es keinen Vertrag.");
    }

    static boolean isGas(JsonObject contract) {
        return "Gas".equals(str(contract, "PrognosenSparte"));
    }

    /** The meter's counters: ZaehlerFlex, or the Ht/Nt counters of Zaehler. */
    static List<JsonObject> counters(JsonObject contract) {
        List<JsonObject> counters = new ArrayList<>();
        JsonArray flex = arr(contract, "ZaehlerFlex");
        if (flex.size() > 0) {
            for (JsonElement counter : arr(flex.get(0).getAsJsonObject(), "Zaehlwerke")) counters.add(counter.getAsJsonObject());
        } else if (contract.has("Zaehler")) {
            JsonObject meter = obj(contract, "Zaehler");
            for (String kind : new String[] {"Ht", "Nt"}) {
                if (str(meter, "ObisKennziffer" + kind) == null) continue;
                JsonObject counter = new JsonObject();
                counter.addProperty("OBISKennziffer", str(meter, "ObisKennziffer" + kind));
                counter.add("Vorkommastellen", meter.get("Vorkommastellen" + kind));
                counter.add("Nachkommastellen", meter.get("Nachkommastellen" + kind));
                counter.addProperty("ZaehlwerkArt", kind.toUpperCase());
                counters.add(counter);
            }
        }
        return counters;
    }

    static String meterNumber(JsonObject contract) {
        JsonArray flex = arr(contract, "ZaehlerFlex");
        if (flex.size() > 0) return str(flex.get(0).getAsJsonObject(), "Zaehlernummer");
        return contract.has("Zaehler") ? str(obj(contract, "Zaehler"), "Zaehlernummer") : null;
    }

    /** Copy of an object without the server's own (lower-case) keys. */
    static JsonObject wire(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!Character.isLowerCase(entry.getKey().charAt(0)) || entry.getKey().equals("id")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    // --- dates

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** Reads "2025-01-31", "2025-01-31T00:00:00", with fraction or offset, or null. */
    static LocalDate date(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            if (text.length() == 10) return LocalDate.parse(text);
            if (text.endsWith("Z") || text.matches(".*[+-]\\d{2}:\\d{2}$")) {
                return OffsetDateTime.parse(text).atZoneSameInstant(ZONE).toLocalDate();
            }
            return LocalDateTime.parse(text).toLocalDate();
        } catch (DateTimeParseException e) {
            throw BackendServer.ApiError.badRequest("Kein gültiges Datum: " + text);
        }
    }

    static String dateTime(LocalDate date) {
        return date == null ? null : DATE_TIME.format(date.atStartOfDay());
    }

    static long epochMillis(LocalDate date) {
        return date.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    // --- JSON helpers (a missing or null member reads as null, false, 0 or empty)

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static double dbl(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? 0.0 : value.getAsDouble();
    }

    static Double dblOrNull(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsDouble();
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonObject() ? null : value.getAsJsonObject();
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    /** A text member that must be there and not blank; else the request is a bad one. */
    static String required(JsonObject object, String key) {
        String value;
        try {
            value = str(object, key);
        } catch (UnsupportedOperationException | IllegalStateException e) {
            throw BackendServer.ApiError.badRequest(key + " muss ein Text sein.");
        }
        if (value == null || value.isBlank()) throw BackendServer.ApiError.badRequest(key + " fehlt.");
        return value;
    }

    static JsonElement nullable(String value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
