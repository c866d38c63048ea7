/*
 * Sign-in and account calls of the backend stand-in (BackendServer): the OAuth token endpoint
 * (OAuthApi: password and refresh_token grants), registration with registration code, secret and
 * verification code, connecting a MEK login to the customer, the activation mail, the maintenance
 * check, permissions, notifications and service requests of IncontrolApi.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.bool;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.required;
import static stubs.server.BackendData.str;
import static stubs.server.BackendServer.ok;

final class AccountApi {

    private static final String[] SECRET_ERROR_CODES = {
            "UngueltigesSicherheitsMerkmalSecret_IBAN",
            "UngueltigesSicherheitsMerkmalSecret_Geburtstag",
            "UngueltigesSicherheitsMerkmalSecret_Postleitzahl"};
    private static final String[] SECRET_NAMES = {"IBAN", "Geburtsdatum", "Postleitzahl"};

    private final BackendData data;

    private AccountApi(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        AccountApi api = new AccountApi(data);
        server.route("POST", "token", Access.ALWAYS, api::token);
        server.route("GET", "maintenance/apicheck", Access.ALWAYS, api::apiCheck);
        server.route("GET", "accounts/{registrierungscode}/secrettyp", Access.PUBLIC, api::secretType);
        server.route("POST", "accounts/{registrierungscode}/secret/pruefen", Access.OPTIONAL, api::checkSecret);
        server.route("POST", "Accounts/{registrierungsnummer}/Verifizierungscode/Anfordern", Access.OPTIONAL, api::requestCode);
        server.route("POST", "Accounts/{registrierungsnummer}/Verifizierungscode/Pruefen", Access.OPTIONAL, api::checkCode);
        server.route("PUT", "accounts/AktivierungslinkMek/Senden", Access.PUBLIC, api::activationMail);
        server.route("GET", "accounts/mekidentities", Access.LOGIN, api::mekIdentities);
        server.route("POST", "Accounts/Kunde/MekConnectContract", Access.LOGIN, api::connectContract);
        server.route("POST", "Accounts/SendServiceRequest", Access.LOGIN, request -> api.serviceRequest(request, false));
        server.route("POST", "Accounts/SendServiceMitMailRequest", Access.LOGIN, request -> api.serviceRequest(request, true));
        server.route("GET", "notifications", Access.LOGIN, api::unreadNotifications);
        server.route("GET", "notifications/All", Access.LOGIN, api::allNotifications);
        server.route("GET", "permission/effektiv", Access.LOGIN, api::permissions);
        server.route("POST", "permission/einwilligungprofiling", Access.LOGIN, request -> api.profiling(request, true));
        server.route("POST", "permission/widerrufprofiling", Access.LOGIN, request -> api.profiling(request, false));
    }

    // --- token (form fields as OAuthApi declares them)

    private Object token(Request request) {
        if (!bool(obj(data.root, "maintenance"), "IstOAuthApiErreichbar")) {
            throw new ApiError(503, "2002", "Anmeldung nicht möglich", "Die Anmeldung ist gerade nicht erreichbar.");
        }
        Map<String, String> form = request.form();
        String clientId = form.get("client_id");
        if (clientId == null || clientId.isBlank()) throw oauthError("invalid_client", "400", "client_id fehlt.");
        String grantType = String.valueOf(form.get("grant_type"));
        BackendData.Login login;
        if (grantType.equals("password")) {
            login = data.login(form.get("username"));
            String password = form.get("password");
            if (login == null || password == null || !password.equals(str(login.json, "password"))) {
                throw oauthError("invalid_grant", "UnauthorizedByUsername", "Benutzername oder Passwort sind falsch.");
            }
        } else if (grantType.equals("refresh_token")) {
            String refreshToken = form.get("refresh_token");
            login = refreshToken == null ? null : data.redeemRefreshToken(refreshToken);
            if (login == null) throw oauthError("invalid_grant", "401", "Das Refresh-Token ist ungültig. Bitte melden Sie sich neu an.");
        } else {
            throw oauthError("unsupported_grant_type", "400", "grant_type " + grantType + " wird nicht unterstützt.");
        }
        // The mEK sign-in (Auth0, a public client: no client_secret) lets a login whose e-mail
        // address waits for confirmation in; its id token tells the app so (email_verified).
        boolean mek = form.get("client_secret") == null;
        switch (String.valueOf(str(login.json, "state"))) {
            case "active":
                return mek ? withIdToken(data.issueTokens(login), login, true) : data.issueTokens(login);
            case "pending":
                if (mek) return withIdToken(data.issueTokens(login), login, false);
                throw oauthError("invalid_grant", "AuthorizedButApprovalPending", "Bitte bestätigen Sie zuerst Ihre E-Mail-Adresse.");
            default:
                throw oauthError("invalid_grant", "DeactivatedUsername", "Ihr Konto ist gesperrt.");
        }
    }

    /** Adds an unsigned id token that names the login and whether its e-mail address is confirmed. */
    private static JsonObject withIdToken(JsonObject tokens, BackendData.Login login, boolean emailVerified) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", login.username());
        claims.addProperty("email", login.username());
        claims.addProperty("email_verified", emailVerified);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        tokens.addProperty("id_token", encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
        return tokens;
    }

    private static ApiError oauthError(String error, String code, String message) {
        return new ApiError(400, code, "Anmeldung fehlgeschlagen", message)
                .with("error", new JsonPrimitive(error))
                .with("error_description", new JsonPrimitive(message));
    }

    // --- maintenance check (ApiCheckResponse)

    private Object apiCheck(Request request) {
        JsonObject result = BackendData.wire(obj(data.root, "maintenance"));
        result.addProperty("DownTimeKundeAktiv", data.inDowntime());
        JsonObject answer = ok(null, null);
        answer.add("Result", result);
        return answer;
    }

    // --- registration

    private JsonObject registration(String code) {
        JsonObject maintenance = obj(data.root, "maintenance");
        if (!bool(maintenance, "KundenRegistrierungAktiv")) {
            throw new ApiError(503, "503", "Registrierung nicht möglich", str(maintenance, "KundenRegistrierungNichtAktivMessage"));
        }
        JsonObject registration = obj(data.root, "registration");
        if (!code.trim().equalsIgnoreCase(str(registration, "code"))) {
            // the registrations of single cases (each its own code)
            for (JsonElement other : arr(data.root, "registrations")) {
                if (code.trim().equalsIgnoreCase(str(other.getAsJsonObject(), "code"))) return other.getAsJsonObject();
            }
            throw ApiError.notFound("Die Registrierungsnummer " + code + " kennen wir nicht.");
        }
        return registration;
    }

    /** Checks SecretTyp and SecretWert of a body against the registration (under the given keys). */
    private static void checkSecret(JsonObject registration, JsonObject body, String typeKey, String valueKey) {
        JsonElement typeElement = body.get(typeKey);
        if (typeElement == null || typeElement.isJsonNull()) throw ApiError.badRequest(typeKey + " fehlt.");
        int type;
        try {
            type = typeElement.getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            throw ApiError.badRequest(typeKey + " ist keine Zahl.");
        }
        String value = required(body, valueKey);
        int expected = registration.get("secretType").getAsInt();
        if (type != expected) {
            throw new ApiError(400, "847", "Sicherheitsmerkmal ungültig",
                    "Bitte geben Sie Ihr " + SECRET_NAMES[expected] + " an.");
        }
        String secret = str(obj(registration, "secrets"), String.valueOf(type));
        if (!normalized(type, value).equals(normalized(type, secret))) {
            throw new ApiError(400, SECRET_ERROR_CODES[type], "Sicherheitsmerkmal ungültig",
                    "Das " + SECRET_NAMES[type] + " passt nicht zu Ihrer Registrierungsnummer.");
        }
    }

    private static String normalized(int type, String value) {
        if (type == 0) return value.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        if (type == 1) {
            for (String pattern : new String[] {"dd.MM.yyyy", "d.M.yyyy", "yyyy-MM-dd"}) {
                try {
                    return LocalDate.parse(value.trim(), DateTimeFormatter.ofPattern(pattern)).toString();
                } catch (DateTimeParseException e) {
                    // next pattern
                }
            }
        }
        return value.trim();
    }

    private Object secretType(Request request) {
        JsonObject registration = registration(request.param("registrierungscode"));
        JsonObject answer = new JsonObject();
        answer.addProperty("SecretType", registration.get("secretType").getAsString());
        answer.addProperty("Registrierungsnummer", str(registration, "code"));
        return answer;
    }

    /** Body {SecretTyp, SecretWert, isMek}: CheckSecretResponse with the channels a code can go to. */
    private Object checkSecret(Request request) {
        JsonObject registration = registration(request.param("registrierungscode"));
        checkSecret(registration, request.json(), "SecretTyp", "SecretWert");
        JsonObject answer = new JsonObject();
        String username = str(registration, "username");
        answer.addProperty("IsAlreadyRegistered", username != null);
        answer.add("LoginToken", JsonNull.INSTANCE);
        answer.addProperty("GPNummer", str(obj(data.root, "customer"), "GPNummer"));
        answer.addProperty("AnredeLang", str(registration, "AnredeLang"));
        answer.addProperty("AnredeKurz", str(registration, "AnredeKurz"));
        answer.add("Benutzername", BackendData.nullable(username));
        answer.add("Kommunikationskanaele", registration.get("channels").deepCopy());
        return answer;
    }

    /** Body {SecretTyp, SecretWert, KommunikationskanalId}: sends a new code to the channel. */
    private Object requestCode(Request request) {
        JsonObject registration = registration(request.param("registrierungsnummer"));
        JsonObject body = request.json();
        checkSecret(registration, body, "SecretTyp", "SecretWert");
        String channelId = str(body, "KommunikationskanalId");
        JsonObject channel = null;
        for (JsonElement element : arr(registration, "channels")) {
            if (channelId == null || channelId.equals(str(element.getAsJsonObject(), "Id"))) {
                channel = element.getAsJsonObject();
                break;
            }
        }
        if (channel == null) throw ApiError.badRequest("Den Kommunikationskanal " + channelId + " gibt es nicht.");
        String code = data.randomDigits(6);
        long lifetime = data.root.get("verificationCodeLifetimeSeconds").getAsLong();
        JsonObject pending = new JsonObject();
        pending.addProperty("code", code);
        pending.addProperty("expiresAt", Instant.now().plusSeconds(lifetime).toString());
        registration.add("pendingCode", pending);
        data.send(str(channel, "Value"), "Ihr Bestätigungscode lautet " + code + ". Er gilt " + lifetime / 60 + " Minuten.");
        JsonObject answer = new JsonObject();
        answer.addProperty("VersandErfolgtUeber", Integer.parseInt(str(channel, "Id")));
        return answer;
    }

    /** The code sent last must be given before it expires; it works once. */
    private static void checkCode(JsonObject registration, String code) {
        JsonObject pending = obj(registration, "pendingCode");
        if (pending == null || Instant.now().isAfter(Instant.parse(str(pending, "expiresAt")))) {
            registration.remove("pendingCode");
            throw new ApiError(400, "2113", "Code abgelaufen", "Der Bestätigungscode ist abgelaufen. Bitte fordern Sie einen neuen an.");
        }
        if (!str(pending, "code").equals(code.trim())) {
            throw new ApiError(400, "2112", "Code ungültig", "Der Bestätigungscode stimmt nicht.");
        }
        registration.remove("pendingCode");
    }

    /** Body {SecretTyp, SecretWert, Verifizierungscode, isMek}; with a token the login gets the contracts. */
    private Object checkCode(Request request) {
        JsonObject registration = registration(request.param("registrierungsnummer"));
        JsonObject body = request.json();
        checkSecret(registration, body, "SecretTyp", "SecretWert");
        checkCode(registration, required(body, "Verifizierungscode"));
        if (request.login != null) connect(registration, request.login);
        return ok("Registrierung bestätigt", "Ihre Verträge sind mit Ihrem Konto verbunden.");
    }

    private static void connect(JsonObject registration, BackendData.Login login) {
        login.json.addProperty("connected", true);
        registration.addProperty("username", login.username());
    }

    /** Body {benutzername, gpNummer, verifizierungscode, secretTyp, secretWert} (ConnectContractToMekRequest). */
    private Object connectContract(Request request) {
        JsonObject body = request.json();
        if (!required(body, "benutzername").equalsIgnoreCase(request.login.username())) {
            throw ApiError.forbidden("Sie können Verträge nur mit Ihrem eigenen Konto verbinden.");
        }
        if (!required(body, "gpNummer").equals(str(obj(data.root, "customer"), "GPNummer"))) {
            throw ApiError.notFound("Die Kundennummer " + str(body, "gpNummer") + " kennen wir nicht.");
        }
        JsonObject registration = registration(str(obj(data.root, "registration"), "code"));
        checkSecret(registration, body, "secretTyp", "secretWert");
        checkCode(registration, required(body, "verifizierungscode"));
        connect(registration, request.login);
        return ok("Vertrag verbunden", "Ihre Verträge sind mit Ihrem Konto verbunden.");
    }

    /** Body {email}: a new activation mail for a login that waits for it; one per lock time. */
    private Object activationMail(Request request) {
        String email = required(request.json(), "email");
        BackendData.Login login = data.login(email.trim());
        if (login == null) throw ApiError.notFound("Zu " + email + " gibt es kein Konto.");
        if (!"pending".equals(str(login.json, "state"))) throw ApiError.conflict("Ihr Konto ist schon aktiviert.");
        String sentAt = str(login.json, "activationMailSentAt");
        Instant lockedUntil = sentAt == null ? null : Instant.parse(sentAt).plusSeconds(data.root.get("activationMailLockSeconds").getAsLong());
        if (lockedUntil != null && Instant.now().isBefore(lockedUntil)) {
            JsonObject result = new JsonObject();
            result.addProperty("LockedUntilDate", lockedUntil.truncatedTo(ChronoUnit.SECONDS).toString());
            throw new ApiError(429, "2220", "Bitte warten", "Eine neue Aktivierungsmail können Sie erst später anfordern.")
                    .with("Result", result);
        }
        login.json.addProperty("activationMailSentAt", Instant.now().toString());
        data.send(login.username(), "Bitte bestätigen Sie Ihre E-Mail-Adresse mit diesem Aktivierungscode: " + data.randomToken());
        return ok("Aktivierungsmail gesendet", "Wir haben Ihnen eine neue Aktivierungsmail geschickt.");
    }

    private Object mekIdentities(Request request) {
        JsonObject answer = new JsonObject();
        answer.add("PowercloudBusinessServiceReference", request.login.connected()
                ? data.root.getAsJsonObject("customer").get("GPNummer") : JsonNull.INSTANCE);
        answer.add("FriendBusinessServiceReference", JsonNull.INSTANCE);
        return answer;
    }

    // --- service requests

    /** ServiceRequestBody: a question is needed; the mail variant also needs the address to answer to. */
    private Object serviceRequest(Request request, boolean withMail) {
        JsonObject body = request.json();
        String question = str(body, "Frage");
        if (question == null || question.isBlank()) question = str(body, "body");
        if (question == null || question.isBlank()) throw ApiError.badRequest("Bitte schreiben Sie uns Ihr Anliegen.");
        String email = str(body, "Email");
        if (withMail && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw ApiError.badRequest("Bitte geben Sie eine gültige E-Mail-Adresse an.");
        }
        String ticket = data.nextId("SR-");
        JsonObject stored = body.deepCopy();
        stored.addProperty("ticket", ticket);
        stored.addProperty("username", request.login.username());
        if (!data.root.has("serviceRequests")) data.root.add("serviceRequests", new JsonArray());
        data.root.getAsJsonArray("serviceRequests").add(stored);
        if (withMail) data.send(email, "Wir haben Ihre Anfrage " + ticket + " erhalten und melden uns bald.");
        return ok("Anfrage gesendet", "Vielen Dank, Ihre Anfrage hat die Nummer " + ticket + ".");
    }

    // --- notifications (the unread ones are read by fetching them)

    private Object unreadNotifications(Request request) {
        JsonObject notifications = obj(data.root, "notifications");
        JsonArray unread = new JsonArray();
        for (JsonElement group : arr(notifications, "groups")) {
            for (JsonElement element : arr(group.getAsJsonObject(), "Notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (bool(notification, "read")) continue;
                unread.add(BackendData.wire(notification));
                notification.addProperty("read", true);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Title", str(notifications, "Title"));
        answer.addProperty("Description", str(notifications, "Description"));
        answer.addProperty("NotificationsTitle", str(notifications, "NotificationsTitle"));
        answer.add("Notifications", unread);
        return answer;
    }

    private Object allNotifications(Request request) {
        JsonObject notifications = obj(data.root, "notifications");
        JsonArray groups = new JsonArray();
        for (JsonElement element : arr(notifications, "groups")) {
            JsonObject group = new JsonObject();
            group.addProperty("Title", str(element.getAsJsonObject(), "Title"));
            JsonArray entries = new JsonArray();
            for (JsonElement entry : arr(element.getAsJsonObject(), "Notifications")) entries.add(BackendData.wire(entry.getAsJsonObject()));
            group.add("Notifications", entries);
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Title", str(notifications, "Title"));
        answer.addProperty("Description", str(notifications, "Description"));
        answer.add("NotificationGroups", groups);
        return answer;
    }

    // --- permissions

    private Object permissions(Request request) {
        JsonArray permissions = new JsonArray();
        for (JsonElement element : arr(data.root, "permissions")) {
            JsonObject permission = new JsonObject();
            permission.addProperty("sonderzweck", str(element.getAsJsonObject(), "sonderzweck"));
            JsonObject status = new JsonObject();
            status.addProperty("effektiverStatus", str(element.getAsJsonObject(), "status"));
            permission.add("status", status);
            permissions.add(permission);
        }
        JsonObject answer = new JsonObject();
        answer.add("EffektiveSonderzwecke", permissions);
        return answer;
    }

    /** Query profilingid (to grant) and appversion: the profiling permission becomes Aktiv or Widerrufen. */
    private Object profiling(Request request, boolean grant) {
        String appVersion = request.query("appversion");
        String profilingId = request.query("profilingid");
        if (appVersion == null || appVersion.isBlank()) throw ApiError.badRequest("appversion fehlt.");
        if (grant && (profilingId == null || profilingId.isBlank())) throw ApiError.badRequest("profilingid fehlt.");
        for (JsonElement element : arr(data.root, "permissions")) {
            JsonObject permission = element.getAsJsonObject();
            if (!"Profiling".equals(str(permission, "sonderzweck"))) continue;
            permission.addProperty("status", grant ? "Aktiv" : "Widerrufen");
            permission.addProperty("profilingId", grant ? profilingId : null);
            permission.addProperty("appVersion", appVersion);
        }
        return ok(grant ? "Einwilligung erteilt" : "Einwilligung widerrufen", null);
    }
}
