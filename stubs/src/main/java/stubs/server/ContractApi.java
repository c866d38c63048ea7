/*
 * Contracts, installments, invoices, supplier switch ("Wechselmonitor"), previous providers,
 * campaigns and assigned notifications of the backend stand-in (BackendServer): the IncontrolApi
 * calls under vertraege/, rechnungen/, abschlaege/, wechselmonitor/, vorversorger/, Campaign/ and
 * notifications/assigned. Installments, invoice amounts and campaign conditions are worked out from
 * the stored readings and prices; an installment change is kept and shows in later plans.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;
import stubs.server.Consumption.Reading;
import stubs.server.Consumption.Series;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.bool;
import static stubs.server.BackendData.date;
import static stubs.server.BackendData.dateTime;
import static stubs.server.BackendData.dbl;
import static stubs.server.BackendData.dblOrNull;
import static stubs.server.BackendData.epochMillis;
import static stubs.server.BackendData.isGas;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.required;
import static stubs.server.BackendData.round2;
import static stubs.server.BackendData.str;
import static stubs.server.BackendData.today;
import static stubs.server.BackendData.wire;
import static stubs.server.BackendServer.ok;

final class ContractApi {

    private static final DateTimeFormatter GERMAN_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final BackendData data;
    private final Map<String, String[]> invoiceTokens = new HashMap<>();

    private ContractApi(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        ContractApi api = new ContractApi(data);
        server.route("GET", "vertraege/laden", Access.LOGIN, api::userData);
        server.route("POST", "vertraege/papierkommunikationdeaktivieren", Access.LOGIN, api::deactivatePaper);
        server.route("GET", "rechnungen/abschlagsplan/{vertragskontonummer}", Access.LOGIN, api::installmentPlan);
        server.route("POST", "abschlaege/abschlagsinformationen/{vertragskontonummer}", Access.LOGIN, api::installmentInformation);
        server.route("PUT", "Abschlaege/AbschlagAnpassen/{vertragsnummer}", Access.LOGIN, api::saveInstallment);
        server.route("GET", "rechnungen/pdf", Access.LOGIN, api::invoicePdf);
        server.route("GET", "rechnungen/{vertragskontonummer}", Access.LOGIN, api::billingPeriods);
        server.route("GET", "rechnungen/{vertragskontonummer}/pdfrechnungstoken/{dokumentenId}/{storageRepositoryId}",
                Access.LOGIN, api::invoiceToken);
        server.route("GET", "wechselmonitor/data/{vertragskontonummer}", Access.LOGIN, api::switchStatus);
        server.route("PUT", "wechselmonitor/dnb/strom", Access.LOGIN, request -> api.saveSwitchData(request, "Strom"));
        server.route("PUT", "wechselmonitor/dnb/gas", Access.LOGIN, request -> api.saveSwitchData(request, "Gas"));
        server.route("GET", "vorversorger/strom/suchen", Access.LOGIN, request -> api.providers(request, "strom"));
        server.route("GET", "vorversorger/gas/suchen", Access.LOGIN, request -> api.providers(request, "gas"));
        server.route("POST", "notifications/assigned/{contractNumber}", Access.LOGIN, api::assignedNotifications);
        server.route("GET", "Campaign/ActiveList/{contractNumber}/{contractType}", Access.LOGIN, api::activeCampaigns);
        server.route("POST", "Campaign/React", Access.LOGIN, api::campaignReaction);
        server.route("GET", "Campaign/{campaignId}/Conditions/{contractNumber}", Access.LOGIN, api::campaignConditions);
    }

    // --- contracts

    private Object userData(Request request) {
        String dataLoad = str(request.login.json, "dataLoad");
        if ("unsupportedOnly".equals(dataLoad)) {
            JsonObject unsupported = arr(data.root, "unsupportedContracts").get(0).getAsJsonObject();
            throw new ApiError(409, "1144", str(unsupported, "Title"), str(unsupported, "Message"));
        }
        if ("fails".equals(dataLoad)) {
            throw new ApiError(500, "500", "Fehler", "Ihre Verträge können gerade nicht geladen werden.");
        }
        JsonObject answer = new JsonObject();
        JsonArray contracts = new JsonArray();
        JsonArray switches = new JsonArray();
        boolean connected = request.login.connected() && !"noContracts".equals(dataLoad);
        if (connected) {
            for (JsonObject contract : data.contracts(request.login)) {
                JsonObject wire = wire(contract);
                Double yearly = yearlyConsumption(contract);
                if (yearly != null) wire.addProperty("Jahresverbrauch", Math.round(yearly));
                contracts.add(wire);
                if (contract.has("switchOrder")) switches.add(switchStatus(contract));
            }
        }
        answer.add("VertragsContainer", contracts);
        answer.add("Vertragspartner", connected ? data.root.get("customer").deepCopy() : JsonNull.INSTANCE);
        answer.add("WechselAuftraege", switches);
        answer.add("UnsupportedContracts", connected ? data.root.get("unsupportedContracts").deepCopy() : new JsonArray());
        answer.add("AktiveVertragsKorrespondenzEmailAdressen", connected ? data.root.get("correspondenceEmails").deepCopy() : new JsonArray());
        answer.add("AktiveVertragsnummernMitPapierkommunikation", connected ? data.root.get("paperCommunication").deepCopy() : new JsonArray());
        answer.add("DscLinkout", data.root.get("DscLinkout"));
        return answer;
    }

    /** Consumption (kWh) of the last 365 days from the plausible readings, or null without them. */
    private Double yearlyConsumption(JsonObject contract) {
        List<Reading> readings = Consumption.plausible(Consumption.readings(contract));
        Series series = new Series(readings, null, Consumption.season(data, isGas(contract)), null);
        if (!series.hasRate()) return null;
        return series.sum(today().minusDays(365), today()) * Consumption.kwhFactor(contract, null);
    }

    /** Call<Void>: success is the status alone. Vertragsnummern (optional) limits it to some contracts. */
    private Object deactivatePaper(Request request) {
        JsonObject body = request.text().isBlank() ? new JsonObject() : request.json();
        JsonArray paper = data.root.getAsJsonArray("paperCommunication");
        if (!request.login.connected()) throw ApiError.notFound("Zu Ihrem Konto gibt es keine Verträge.");
        if (body.has("Vertragsnummern")) {
            for (JsonElement number : arr(body, "Vertragsnummern")) {
                data.contract(request.login, number.getAsString());
                paper.remove(number);
            }
        } else {
            while (paper.size() > 0) paper.remove(0);
        }
        return Reply.empty(204);
    }

    // --- installments

    /** One installment of the billing year: due date, amount and state (0 not due, 1 paid, 2 in progress). */
    private static final class Installment {
        final LocalDate dueDate;
        final double amount;
        final int state;

        Installment(LocalDate dueDate, double amount) {
            this.dueDate = dueDate;
            this.amount = amount;
            LocalDate today = today();
            this.state = dueDate.isAfter(today) ? 0 : dueDate.isAfter(today.minusDays(4)) ? 2 : 1;
        }
    }

    /** The installments of the contract's billing year (monthly on dueDay), with the changes applied. */
    private static List<Installment> plan(JsonObject contract) {
        JsonObject installment = obj(contract, "installment");
        LocalDate start = date(str(contract, "TurnusAnfang"));
        LocalDate end = date(str(contract, "TurnusEnde"));
        int dueDay = (int) dbl(installment, "dueDay");
        List<Installment> plan = new ArrayList<>();
        for (LocalDate month = start.withDayOfMonth(1); !month.isAfter(end); month = month.plusMonths(1)) {
            LocalDate due = month.withDayOfMonth(Math.min(dueDay, month.lengthOfMonth()));
            if (due.isBefore(start) || due.isAfter(end)) continue;
            double amount = dbl(installment, "amount");
            LocalDate latest = null;
            for (JsonElement element : arr(installment, "changes")) {
                LocalDate from = date(str(element.getAsJsonObject(), "from"));
                if (!from.isAfter(due) && (latest == null || !from.isBefore(latest))) {
                    latest = from;
                    amount = dbl(element.getAsJsonObject(), "amount");
                }
            }
            plan.add(new Installment(due, amount));
        }
        return plan;
    }

    private Object installmentPlan(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        boolean changeable = refusal(contract, plan(contract)) == null;
        JsonArray answer = new JsonArray();
        for (Installment installment : plan(contract)) {
            JsonObject wire = new JsonObject();
            wire.addProperty("FaelligAm", dateTime(installment.dueDate));
            wire.addProperty("Betrag", installment.amount);
            wire.addProperty("BetragOffen", installment.state == 1 ? 0.0 : installment.amount);
            wire.addProperty("Zahlungssbetrag", installment.state == 1 ? installment.amount : 0.0);
            wire.addProperty("AbschlagAenderbar", changeable && installment.state == 0);
            wire.addProperty("Ausgleichstatus", installment.state);
            answer.add(wire);
        }
        return answer;
    }

    /** Why the installment can't be changed now, or null. */
    private static String refusal(JsonObject contract, List<Installment> plan) {
        if (!"Aktiv".equals(str(contract, "Lieferstatus"))) return "Ihr Vertrag ist nicht in Belieferung.";
        if (!bool(obj(contract, "installment"), "changeable")) return "Den Abschlag dieses Vertrags können Sie in der App nicht ändern.";
        for (JsonObject notification : activeAssignedNotifications(contract)) {
            if ("BlockInstallmentChange".equals(str(notification, "Type"))) return str(notification, "Description");
        }
        if (plan.stream().noneMatch(installment -> installment.state == 0)) return "In diesem Abrechnungsjahr ist kein Abschlag mehr offen.";
        return null;
    }

    private Object installmentInformation(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        JsonObject body = request.json();
        return installmentInformation(data, contract, forecastOrNull(contract), body);
    }

    private Consumption.Forecast forecastOrNull(JsonObject contract) {
        try {
            return Consumption.forContract(data, contract);
        } catch (ApiError noForecast) {
            return null;
        }
    }

    /**
     * InstallmentInformationResponse: the booked and paid installments of the billing year against
     * the forecast cost (from the request where it gives one), the installment that meets the
     * recommended forecast, and the range a new installment may take.
     */
    static JsonObject installmentInformation(BackendData data, JsonObject contract, Consumption.Forecast forecast, JsonObject request) {
        List<Installment> plan = plan(contract);
        double booked = plan.stream().mapToDouble(installment -> installment.amount).sum();
        double alreadyDue = plan.stream().filter(installment -> installment.state != 0).mapToDouble(installment -> installment.amount).sum();
        List<Installment> open = plan.stream().filter(installment -> installment.state == 0).toList();
        double current = open.isEmpty() ? dbl(obj(contract, "installment"), "amount") : open.get(0).amount;
        String refusal = refusal(contract, plan);
        Double total = dblOrNull(request, "prognoseGesamtKostenInEuro");
        if (refusal == null && forecast == null && total == null) refusal = "Für Ihren Vertrag liegt noch keine Prognose vor.";

        JsonObject info = new JsonObject();
        info.addProperty("Vertragsnummer", str(contract, "Vertragsnummer"));
        info.addProperty("AbschlagsberatungMoeglich", refusal == null);
        if (refusal != null) {
            info.addProperty("FehlerGrund", refusal);
            info.addProperty("FehlerGrundHeadline", "Abschlagsänderung nicht möglich");
            info.addProperty("FehlerGrundApiCode", "409");
        }
        info.addProperty("SollAblesedatum", str(contract, "TurnusEnde"));
        info.addProperty("TurnusBeginn", str(contract, "TurnusAnfang"));
        info.addProperty("TurnusEnde", str(contract, "TurnusEnde"));
        info.addProperty("AktuellerAbschlagsbetrag", current);
        info.addProperty("AnzahlOffenerAbschlaege", open.size());
        info.addProperty("KundeIstSchlechtzahler", false);
        info.addProperty("RatenvereinbarungVorhanden", false);
        info.addProperty("RuecklaeuferVorhanden", false);
        info.addProperty("MahnstufeVorhanden", false);
        info.addProperty("GebuchterAbschlagsBetragImTurnus", round2(alreadyDue));
        info.addProperty("NaechsteAbschlagsFaelligkeit", open.isEmpty() ? null : dateTime(open.get(0).dueDate));
        info.addProperty("AgreedTotalCost", round2(booked));
        double discharge = dbl(contract, "dischargeAmountPerMonth");
        info.addProperty("MonthlyDischargeAmountInTurnus", discharge);
        info.addProperty("TotalDischargeAmountInTurnus", round2(discharge * plan.size()));
        if (forecast == null && total == null) {
            info.addProperty("AbschlagsberatungEmpfohlen", "Unbekannt");
            return info;
        }
        if (total == null) total = forecast.totalCost;
        Double base = dblOrNull(request, "prognoseGrundpreisKostenInEuro");
        if (base == null) base = forecast == null ? 0.0 : forecast.baseCost;
        double minPercent = percent(request, "prognoseVerbrauchMinimalProzent", forecast == null ? 100 : forecast.minPercent);
        double recommendedPercent = percent(request, "prognoseVerbrauchEmpfehlungProzent", forecast == null ? 100 : forecast.recommendedPercent);
        double work = total - base;
        double recommendedTotal = base + work * recommendedPercent / 100.0;
        double minimumTotal = base + work * minPercent / 100.0;
        double withoutChange = booked - total;
        double recommendation = current;
        if (!open.isEmpty()) {
            recommendation = Math.max(0, Math.ceil((recommendedTotal - alreadyDue) / open.size()));
            double lower = Math.max(1, Math.ceil((minimumTotal - alreadyDue) / open.size()));
            double upper = Math.max(lower, Math.ceil(Math.max(recommendation, current) * 2));
            info.addProperty("Abschlagsuntergrenze", lower);
            info.addProperty("Abschlagsobergrenze", upper);
            info.addProperty("GutschriftNachzahlungInEuroNachAbschlagsaenderung", round2(alreadyDue + recommendation * open.size() - total));
        }
        boolean suggestion = !open.isEmpty() && Math.abs(recommendation - current) >= 5;
        info.addProperty("AbschlagsEmpfehlungInEuro", recommendation);
        info.addProperty("GutschriftNachzahlungInEuroOhneAbschlagsaenderung", round2(withoutChange));
        // Signed as the app reads it: a shortfall is a negative refund.
        info.addProperty("Refund", round2(withoutChange));
        info.addProperty("AbschlagsberatungEmpfohlen", withoutChange >= 0
                ? (suggestion ? "GutschriftMitAbschlagsempfehlung" : "GutschriftOhneAbschlagsempfehlung")
                : (suggestion ? "NachzahlungMitAbschlagsemfehlung" : "NachzahlungOhneAbschlagsemfehlung"));
        return info;
    }

    private static double percent(JsonObject request, String key, double fallback) {
        Double value = dblOrNull(request, key);
        return value == null ? fallback : value;
    }

    /** Body {Belegnummer, AbschlagsbetragNeu}: the new amount applies from the next open installment on. */
    private Object saveInstallment(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragsnummer"));
        String text = required(request.json(), "AbschlagsbetragNeu");
        double amount;
        try {
            amount = Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("AbschlagsbetragNeu ist kein Betrag: " + text);
        }
        JsonObject info = installmentInformation(data, contract, forecastOrNull(contract), null);
        if (!bool(info, "AbschlagsberatungMoeglich")) {
            throw new ApiError(409, "409", "Abschlagsänderung nicht möglich", str(info, "FehlerGrund"));
        }
        double lower = dbl(info, "Abschlagsuntergrenze");
        double upper = dbl(info, "Abschlagsobergrenze");
        if (amount < lower || amount > upper) {
            throw ApiError.badRequest(String.format(Locale.GERMANY, "Der Abschlag muss zwischen %.0f und %.0f Euro liegen.", lower, upper));
        }
        LocalDate from = plan(contract).stream().filter(installment -> installment.state == 0).findFirst().orElseThrow().dueDate;
        JsonObject change = new JsonObject();
        change.addProperty("from", from.toString());
        change.addProperty("amount", amount);
        obj(contract, "installment").getAsJsonArray("changes").add(change);
        return ok("Abschlag geändert", String.format(Locale.GERMANY, "Ihr neuer Abschlag von %.2f Euro gilt ab dem %s.",
                amount, GERMAN_DATE.format(from)));
    }

    // --- billing periods and invoices

    /** Consumption (kWh) and gross amount of a billing period, from the readings and the prices. */
    private double[] figures(JsonObject contract, LocalDate start, LocalDate end) {
        Series series = new Series(Consumption.plausible(Consumption.readings(contract)), null,
                Consumption.season(data, isGas(contract)), null);
        double factor = Consumption.kwhFactor(contract, null);
        double kwh = 0;
        double cost = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            JsonObject price = Consumption.priceAt(arr(contract, "Preisdaten"), day);
            double dayKwh = series.hasRate() ? series.daily(day) * factor : 0.0;
            kwh += dayKwh;
            cost += Consumption.basePricePerDay(price) + dayKwh * Consumption.workingPrice(price, false);
        }
        return new double[] {kwh, cost};
    }

    private JsonObject billingPeriod(JsonObject contract, JsonObject period) {
        LocalDate start = date(str(period, "Abrechnungsbeginn"));
        LocalDate end = date(str(period, "Abrechnungsende"));
        double[] figures = figures(contract, start, end);
        JsonObject wire = new JsonObject();
        wire.addProperty("Abrechnungsbeginn", epochMillis(start));
        wire.addProperty("Abrechnungsende", epochMillis(end));
        wire.addProperty("Vertragsnummer", str(contract, "Vertragsnummer"));
        wire.addProperty("Rechnungsnummer", str(period, "Rechnungsnummer"));
        wire.addProperty("Rechnungsdatum", epochMillis(date(str(period, "Rechnungsdatum"))));
        wire.addProperty("FaelligAm", epochMillis(date(str(period, "FaelligAm"))));
        wire.addProperty("RechnungsbetragBrutto", round2(figures[1]));
        wire.addProperty("FakturaBetrag", round2(figures[1] - dbl(period, "SummeRabatt") - dbl(period, "paidInstallments")));
        wire.addProperty("SummeRabatt", dbl(period, "SummeRabatt"));
        wire.addProperty("Belegnummer", str(period, "Belegnummer"));
        wire.addProperty("GesamtVerbrauch", Math.round(figures[0]));
        for (JsonElement other : arr(contract, "billingPeriods")) {
            LocalDate otherEnd = date(str(other.getAsJsonObject(), "Abrechnungsende"));
            if (otherEnd.plusDays(1).equals(start)) {
                LocalDate otherStart = date(str(other.getAsJsonObject(), "Abrechnungsbeginn"));
                wire.addProperty("GesamtVerbrauchVorperiode", Math.round(figures(contract, otherStart, otherEnd)[0]));
            }
        }
        wire.addProperty("DokumentId", str(period, "DokumentId"));
        if (isGas(contract)) {
            wire.addProperty("DurchschnittlicheZustandszahl", dbl(contract, "GasZustandszahl"));
            wire.addProperty("DurchschnittlicherGasBrennwert", dbl(contract, "GasBrennwert"));
        }
        wire.addProperty("StorageRepositoryId", str(period, "StorageRepositoryId"));
        return wire;
    }

    private Object billingPeriods(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        List<JsonObject> periods = new ArrayList<>();
        for (JsonElement period : arr(contract, "billingPeriods")) periods.add(period.getAsJsonObject());
        periods.sort((first, second) -> str(second, "Abrechnungsbeginn").compareTo(str(first, "Abrechnungsbeginn")));
        JsonArray answer = new JsonArray();
        answer.add(runningPeriod(contract));
        for (JsonObject period : periods) answer.add(billingPeriod(contract, period));
        return answer;
    }

    /** The billing year in progress: not invoiced yet, so its invoice number is all zeros and it has no document. */
    private static JsonObject runningPeriod(JsonObject contract) {
        JsonObject wire = new JsonObject();
        wire.addProperty("Abrechnungsbeginn", epochMillis(date(str(contract, "TurnusAnfang"))));
        wire.addProperty("Abrechnungsende", epochMillis(date(str(contract, "TurnusEnde"))));
        wire.addProperty("Vertragsnummer", str(contract, "Vertragsnummer"));
        wire.addProperty("Rechnungsnummer", "000000000000");
        return wire;
    }

    private Object invoiceToken(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        for (JsonElement element : arr(contract, "billingPeriods")) {
            JsonObject period = element.getAsJsonObject();
            if (request.param("dokumentenId").equals(str(period, "DokumentId"))
                    && request.param("storageRepositoryId").equals(str(period, "StorageRepositoryId"))) {
                String token = data.randomToken();
                long lifetime = data.root.get("invoiceTokenLifetimeSeconds").getAsLong();
                invoiceTokens.put(token, new String[] {str(contract, "Vertragskontonummer"), str(period, "DokumentId"),
                        Instant.now().plusSeconds(lifetime).toString()});
                JsonObject result = new JsonObject();
                result.addProperty("RechnungsPdfToken", token);
                JsonObject answer = ok(null, null);
                answer.add("Result", result);
                return answer;
            }
        }
        throw ApiError.notFound("Zu diesem Vertrag gibt es das Dokument " + request.param("dokumentenId") + " nicht.");
    }

    private Object invoicePdf(Request request) {
        String token = request.query("pdfrechnungstoken");
        String[] entry = token == null ? null : invoiceTokens.get(token);
        if (entry == null) throw ApiError.notFound("Der Rechnungslink ist ungültig.");
        if (Instant.now().isAfter(Instant.parse(entry[2]))) {
            invoiceTokens.remove(token);
            throw new ApiError(410, "410", "Link abgelaufen", "Der Rechnungslink ist abgelaufen. Bitte öffnen Sie die Rechnung noch einmal.");
        }
        JsonObject contract = data.contract(request.login, entry[0]);
        for (JsonElement element : arr(contract, "billingPeriods")) {
            JsonObject period = element.getAsJsonObject();
            if (!entry[1].equals(str(period, "DokumentId"))) continue;
            JsonObject wire = billingPeriod(contract, period);
            double due = dbl(wire, "FakturaBetrag");
            List<String> lines = new ArrayList<>();
            lines.add("Vertragskonto " + str(contract, "Vertragskontonummer") + ", Vertrag " + str(contract, "Vertragsnummer"));
            lines.add(str(data.root.getAsJsonObject("customer"), "AnredeKurzAVN"));
            lines.add("Abrechnungszeitraum " + GERMAN_DATE.format(date(str(period, "Abrechnungsbeginn"))) + " - "
                    + GERMAN_DATE.format(date(str(period, "Abrechnungsende"))));
            lines.add(String.format(Locale.GERMANY, "Verbrauch %,d kWh", wire.get("GesamtVerbrauch").getAsLong()));
            lines.add(String.format(Locale.GERMANY, "Rechnungsbetrag %,.2f EUR", dbl(wire, "RechnungsbetragBrutto")));
            lines.add(String.format(Locale.GERMANY, "Rabatt %,.2f EUR", dbl(period, "SummeRabatt")));
            lines.add(String.format(Locale.GERMANY, "Gezahlte Abschläge %,.2f EUR", dbl(period, "paidInstallments")));
            lines.add(String.format(Locale.GERMANY, "%s %,.2f EUR, fällig am %s", due >= 0 ? "Nachzahlung" : "Guthaben",
                    Math.abs(due), GERMAN_DATE.format(date(str(period, "FaelligAm")))));
            String name = request.query("fn") == null || request.query("fn").isBlank() ? str(period, "Rechnungsnummer") : request.query("fn");
            return new Reply(200, "application/pdf", InvoicePdf.create("Rechnung " + str(period, "Rechnungsnummer"), lines))
                    .header("Content-Disposition", "inline; filename=\"" + name.replace("\"", "") + ".pdf\"");
        }
        throw ApiError.notFound("Das Dokument gibt es nicht mehr.");
    }

    // --- supplier switch ("Wechselmonitor") and previous providers

    /** RemoteDalmeZoStatus of a contract's switch order; what is missing is worked out from it. */
    private static JsonObject switchStatus(JsonObject contract) {
        JsonObject status = wire(obj(contract, "switchOrder"));
        status.addProperty("Vertragskontonummer", str(contract, "Vertragskontonummer"));
        status.addProperty("Vertragsnummer", str(contract, "Vertragsnummer"));
        status.addProperty("AbschlagsBetrag", dbl(obj(contract, "installment"), "amount"));
        status.addProperty("ZaehlernummerFehlt", blank(status, "Zaehlernummer"));
        status.addProperty("VorversorgerFehlt", blank(status, "VorversorgerServiceId"));
        status.addProperty("VorversorgerKundennummerFehlt", blank(status, "VorversorgerKundennummer"));
        status.addProperty("IsMaloIdMissing", blank(status, "MaloId"));
        LocalDate start = date(str(status, "Lieferbeginn"));
        status.addProperty("TageBisLieferbeginn", start == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(today(), start)));
        return status;
    }

    private static boolean blank(JsonObject object, String key) {
        return str(object, key) == null || str(object, key).isBlank();
    }

    private Object switchStatus(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        if (!contract.has("switchOrder")) throw ApiError.notFound("Für diesen Vertrag läuft kein Wechsel.");
        return switchStatus(contract);
    }

    /** Body {AuftragsId, Zaehlernummer, KundennummerBeiVorversorger, VorversorgerServiceId, MaloId}. */
    private Object saveSwitchData(Request request, String energyType) {
        JsonObject body = request.json();
        String orderId = required(body, "AuftragsId");
        JsonObject order = null;
        if (request.login.connected()) {
            for (JsonObject contract : data.contracts(request.login)) {
                JsonObject candidate = obj(contract, "switchOrder");
                if (candidate == null || !orderId.equals(str(candidate, "AuftragsId"))) continue;
                if (!energyType.equals(str(contract, "PrognosenSparte"))) {
                    throw ApiError.badRequest("Der Auftrag " + orderId + " ist kein " + energyType + "auftrag.");
                }
                order = candidate;
            }
        }
        if (order == null) throw ApiError.notFound("Den Wechselauftrag " + orderId + " gibt es nicht.");
        String meter = str(body, "Zaehlernummer");
        String customerNumber = str(body, "KundennummerBeiVorversorger");
        String providerId = str(body, "VorversorgerServiceId");
        String maloId = str(body, "MaloId");
        if (meter != null && !meter.matches("[A-Za-z0-9]{3,20}")) throw ApiError.badRequest("Die Zählernummer hat 3 bis 20 Buchstaben oder Ziffern.");
        if (customerNumber != null && (customerNumber.isBlank() || customerNumber.length() > 30)) {
            throw ApiError.badRequest("Die Kundennummer beim bisherigen Versorger hat 1 bis 30 Zeichen.");
        }
        if (maloId != null && !maloId.matches("\\d{11}")) throw ApiError.badRequest("Die Marktlokations-ID hat 11 Ziffern.");
        JsonObject provider = null;
        if (providerId != null) {
            for (JsonElement element : data.root.getAsJsonObject("providers").getAsJsonArray(energyType.toLowerCase(Locale.ROOT))) {
                if (providerId.equals(str(element.getAsJsonObject(), "Id"))) provider = element.getAsJsonObject();
            }
            if (provider == null) throw ApiError.badRequest("Den Versorger " + providerId + " kennen wir nicht.");
        }
        if (meter != null) order.addProperty("Zaehlernummer", meter);
        if (customerNumber != null) order.addProperty("VorversorgerKundennummer", customerNumber);
        if (provider != null) {
            order.addProperty("VorversorgerServiceId", providerId);
            order.addProperty("VorversorgerName", str(provider, "Name"));
        }
        if (maloId != null) order.addProperty("MaloId", maloId);
        // With the previous provider, the customer number there and the MaLo-ID or the meter known,
        // the order goes on to its next step (data.json: switchOrder.next), once.
        JsonObject next = obj(order, "next");
        if (next != null && !blank(order, "VorversorgerServiceId") && !blank(order, "VorversorgerKundennummer")
                && !(blank(order, "MaloId") && blank(order, "Zaehlernummer"))) {
            for (String key : next.keySet()) order.add(key, next.get(key).deepCopy());
            order.remove("next");
        }
        return ok("Angaben gespeichert", "Vielen Dank, wir geben Ihre Angaben an den Netzbetreiber weiter.");
    }

    /** ProviderResponse: name matches in PrimaereListe, matches of an alias only in SekundaereListe. */
    private Object providers(Request request, String energyType) {
        String text = request.query("suchtext");
        if (text == null) throw ApiError.badRequest("suchtext fehlt.");
        String search = text.trim().toLowerCase(Locale.GERMAN);
        JsonArray names = new JsonArray();
        JsonArray aliases = new JsonArray();
        for (JsonElement element : data.root.getAsJsonObject("providers").getAsJsonArray(energyType)) {
            JsonObject provider = element.getAsJsonObject();
            JsonObject wire = wire(provider);
            if (str(provider, "Name").toLowerCase(Locale.GERMAN).contains(search)) {
                names.add(wire);
                continue;
            }
            for (JsonElement alias : arr(provider, "aliases")) {
                if (alias.getAsString().toLowerCase(Locale.GERMAN).contains(search)) {
                    aliases.add(wire);
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("PrimaereListe", names);
        answer.add("SekundaereListe", aliases);
        return answer;
    }

    // --- assigned notifications

    private static List<JsonObject> activeAssignedNotifications(JsonObject contract) {
        List<JsonObject> active = new ArrayList<>();
        LocalDate today = today();
        for (JsonElement element : arr(contract, "assignedNotifications")) {
            JsonObject notification = element.getAsJsonObject();
            LocalDate start = date(str(notification, "StartDate"));
            LocalDate end = date(str(notification, "EndDate"));
            if ((start == null || !today.isBefore(start)) && (end == null || !today.isAfter(end))) active.add(notification);
        }
        return active;
    }

    private Object assignedNotifications(Request request) {
        JsonObject contract = data.contract(request.login, request.param("contractNumber"));
        request.json();
        JsonArray notifications = new JsonArray();
        activeAssignedNotifications(contract).forEach(notification -> notifications.add(wire(notification)));
        JsonObject answer = new JsonObject();
        answer.add("Notifications", notifications);
        return answer;
    }

    // --- campaigns

    private static String energyType(JsonObject contract) {
        return isGas(contract) ? "gas" : "strom";
    }

    private JsonObject campaign(String id) {
        for (JsonElement element : arr(data.root, "campaigns")) {
            if (element.getAsJsonObject().get("Id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw ApiError.notFound("Die Aktion " + id + " gibt es nicht.");
    }

    private static boolean forType(JsonObject campaign, String energyType) {
        for (JsonElement type : arr(campaign, "energyTypes")) if (type.getAsString().equals(energyType)) return true;
        return false;
    }

    private static String reaction(JsonObject campaign, JsonObject contract) {
        String reaction = str(obj(campaign, "reactions"), str(contract, "Vertragskontonummer"));
        return reaction == null ? "NoReaction" : reaction;
    }

    /** Joined, or Finished: a joined contract that took note of its result. */
    private static boolean joined(JsonObject campaign, JsonObject contract) {
        String reaction = reaction(campaign, contract);
        return "Joined".equals(reaction) || "Finished".equals(reaction);
    }

    /** Each condition of the campaign, worked out for the contract: {ConditionType, IsComplied, Description}. */
    private static JsonArray conditions(JsonObject campaign, JsonObject contract) {
        LocalDate from = date(str(campaign, "from"));
        LocalDate until = date(str(campaign, "until"));
        JsonArray results = new JsonArray();
        for (JsonElement element : arr(campaign, "conditions")) {
            JsonObject result = element.getAsJsonObject().deepCopy();
            boolean complied;
            switch (String.valueOf(str(result, "ConditionType"))) {
                case "AktiverGasvertrag":
                    complied = isGas(contract) && "Aktiv".equals(str(contract, "Lieferstatus"));
                    break;
                case "ZaehlerstandImAktionszeitraum":
                    complied = Consumption.readings(contract).stream().anyMatch(reading -> reading.plausible()
                            && "Kunde".equals(str(reading.json, "source")) && !reading.date.isBefore(from) && !reading.date.isAfter(until));
                    break;
                case "Teilnahme":
                    complied = joined(campaign, contract);
                    break;
                default:
                    complied = false;
            }
            result.addProperty("IsComplied", complied);
            results.add(result);
        }
        return results;
    }

    private static boolean eligible(JsonArray conditions) {
        for (JsonElement condition : conditions) if (!bool(condition.getAsJsonObject(), "IsComplied")) return false;
        return true;
    }

    /** Whether the contract may take part: its conditions hold, but for those that joining and the campaign's readings fulfil. */
    private static boolean mayTakePart(JsonArray conditions) {
        for (JsonElement condition : conditions) {
            String type = str(condition.getAsJsonObject(), "ConditionType");
            if (!"Teilnahme".equals(type) && !"ZaehlerstandImAktionszeitraum".equals(type) && !bool(condition.getAsJsonObject(), "IsComplied")) return false;
        }
        return true;
    }

    /** None while the campaign runs; afterwards Success or Failure for a contract that joined. */
    private static String decision(JsonObject campaign, JsonObject contract) {
        if (!today().isAfter(date(str(campaign, "until"))) || !joined(campaign, contract)) return "None";
        return eligible(conditions(campaign, contract)) ? "Success" : "Failure";
    }

    /** The campaign types a reading counts for: joined campaigns whose period holds its date. */
    static List<String> campaignTypesOfReading(BackendData data, JsonObject contract, Reading reading) {
        List<String> types = new ArrayList<>();
        for (JsonElement element : arr(data.root, "campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            if (forType(campaign, energyType(contract)) && joined(campaign, contract)
                    && !reading.date.isBefore(date(str(campaign, "from"))) && !reading.date.isAfter(date(str(campaign, "until")))) {
                types.add(str(campaign, "CampaignType"));
            }
        }
        return types;
    }

    private Object activeCampaigns(Request request) {
        JsonObject contract = data.contract(request.login, request.param("contractNumber"));
        String type = request.param("contractType");
        if (!type.equals(energyType(contract))) throw ApiError.badRequest("Der Vertrag gehört nicht zur Sparte " + type + ".");
        JsonArray campaigns = new JsonArray();
        LocalDate today = today();
        for (JsonElement element : arr(data.root, "campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            if (!forType(campaign, type) || today.isBefore(date(str(campaign, "from"))) || today.isAfter(date(str(campaign, "visibleUntil")))
                    || campaign.has("contracts") && !arr(campaign, "contracts").contains(contract.get("Vertragskontonummer"))) {
                continue;
            }
            JsonObject wire = wire(campaign);
            wire.addProperty("ReactionType", reaction(campaign, contract));
            wire.addProperty("DecisionType", decision(campaign, contract));
            campaigns.add(wire);
        }
        JsonObject answer = new JsonObject();
        answer.add("Campaigns", campaigns);
        return answer;
    }

    /**
     * Body {CampaignId, ContractNumber, ReactionType}: Joined or Declined, once, while the campaign runs; Finished by a
     * joined contract once the campaign is over (it took note of its result).
     */
    private Object campaignReaction(Request request) {
        JsonObject body = request.json();
        JsonObject campaign = campaign(required(body, "CampaignId"));
        JsonObject contract = data.contract(request.login, required(body, "ContractNumber"));
        String reaction = required(body, "ReactionType");
        if (!forType(campaign, energyType(contract))) throw ApiError.badRequest("Die Aktion gilt nicht für diesen Vertrag.");
        if (reaction.equals("Finished")) {
            if (!"Joined".equals(reaction(campaign, contract)) || !today().isAfter(date(str(campaign, "until")))) {
                throw ApiError.conflict("Die Aktion ist für Sie noch nicht abgeschlossen.");
            }
            campaign.getAsJsonObject("reactions").addProperty(str(contract, "Vertragskontonummer"), reaction);
            return ok("Danke", "Ihr Ergebnis ist vermerkt.");
        }
        if (!reaction.equals("Joined") && !reaction.equals("Declined")) {
            throw ApiError.badRequest("ReactionType ist Joined, Declined oder Finished, nicht " + reaction + ".");
        }
        if (today().isAfter(date(str(campaign, "until")))) throw ApiError.conflict("Die Aktion ist vorbei.");
        if (!"NoReaction".equals(reaction(campaign, contract))) throw ApiError.conflict("Sie haben auf diese Aktion schon geantwortet.");
        campaign.getAsJsonObject("reactions").addProperty(str(contract, "Vertragskontonummer"), reaction);
        return ok("Danke", reaction.equals("Joined") ? "Sie nehmen an der Aktion teil." : "Sie nehmen an der Aktion nicht teil.");
    }

    private Object campaignConditions(Request request) {
        JsonObject campaign = campaign(request.param("campaignId"));
        JsonObject contract = data.contract(request.login, request.param("contractNumber"));
        if (!forType(campaign, energyType(contract))) throw ApiError.badRequest("Die Aktion gilt nicht für diesen Vertrag.");
        JsonArray conditions = conditions(campaign, contract);
        JsonObject answer = new JsonObject();
        answer.add("Conditions", conditions);
        answer.addProperty("IsEligible", mayTakePart(conditions));
        return answer;
    }
}
