/*
 * Meter readings, consumption, forecast and demo data of the backend stand-in (BackendServer):
 * the IncontrolApi calls under Zaehlerstaende/, verbraeuche/ and demo/. A submitted reading is
 * checked against the meter and the earlier readings (a meter never runs backwards; a consumption far
 * from the expected one needs SpeichernErzwingen and is kept as not plausible), stored, and part of
 * every later list and calculation.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;
import stubs.server.Consumption.Reading;
import stubs.server.Consumption.Series;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.bool;
import static stubs.server.BackendData.counters;
import static stubs.server.BackendData.date;
import static stubs.server.BackendData.dateTime;
import static stubs.server.BackendData.dbl;
import static stubs.server.BackendData.isGas;
import static stubs.server.BackendData.meterNumber;
import static stubs.server.BackendData.obj;
import static stubs.server.BackendData.required;
import static stubs.server.BackendData.round2;
import static stubs.server.BackendData.str;
import static stubs.server.BackendData.today;

final class ReadingApi {

    private static final DateTimeFormatter GERMAN_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final Set<String> INPUT_TYPES =
            Set.of("InputChannelApp", "InputChannelAppEdited", "InputChannelAppScan", "InputChannelAppManual");

    private final BackendData data;

    private ReadingApi(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        ReadingApi api = new ReadingApi(data);
        server.route("GET", "Zaehlerstaende/ZaehlerstandAbweichungGruende", Access.LOGIN,
                request -> data.root.getAsJsonArray("differenceReasons").deepCopy());
        server.route("POST", "zaehlerstaende/{vertragskontonummer}/kundemitverbrauch", Access.LOGIN, api::list);
        server.route("PUT", "zaehlerstaende/{vertragskontonummer}/kunde", Access.LOGIN, api::save);
        server.route("DELETE", "zaehlerstaende/{zaehlerstandId}", Access.LOGIN, api::delete);
        server.route("POST", "verbraeuche/verbrauchberechnen", Access.LOGIN, api::consumption);
        server.route("POST", "verbraeuche/prognoseberechnen", Access.LOGIN, api::forecast);
        server.route("POST", "demo/data", Access.PUBLIC, api::demo);
    }

    // --- list (RemoteMeterReading with the consumption since the previous plausible reading)

    private Object list(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        JsonObject body = request.json();
        double factor = Consumption.kwhFactor(contract, obj(body, "GasInformationen"));
        JsonArray answer = new JsonArray();
        Reading previous = null;
        for (Reading reading : Consumption.readings(contract)) {
            answer.add(wireReading(contract, reading, previous, factor));
            if (reading.plausible()) previous = reading;
        }
        return answer;
    }

    private JsonObject wireReading(JsonObject contract, Reading reading, Reading previous, double factor) {
        JsonObject wire = new JsonObject();
        wire.addProperty("Ablesebelegnummer", str(reading.json, "id"));
        wire.addProperty("IstAblesedatum", dateTime(reading.date));
        wire.addProperty("Ableseart", str(reading.json, "type"));
        wire.addProperty("AbleseartAnzeigeString", label(reading));
        wire.addProperty("AbleseHerkunft", str(reading.json, "source"));
        wire.addProperty("Plausibel", reading.plausible());
        JsonArray counterValues = new JsonArray();
        for (JsonObject counter : counters(contract)) {
            String obis = str(counter, "OBISKennziffer");
            if (!reading.values.containsKey(obis)) continue;
            JsonObject value = new JsonObject();
            value.addProperty("ZaehlwerkArt", str(counter, "ZaehlwerkArt"));
            value.addProperty("ObisKennziffer", obis);
            value.addProperty("Zaehlerstand", reading.values.get(obis));
            counterValues.add(value);
        }
        JsonObject meter = new JsonObject();
        meter.addProperty("Zaehlernummer", meterNumber(contract));
        meter.add("AblesebelegZaehlerwerk", counterValues);
        JsonArray meters = new JsonArray();
        meters.add(meter);
        wire.add("AblesebelegZaehler", meters);
        long days = previous == null ? 0 : ChronoUnit.DAYS.between(previous.date, reading.date);
        if (days > 0) {
            double kwh = (reading.total() - previous.total()) * factor;
            double cost = 0;
            for (LocalDate day = previous.date; day.isBefore(reading.date); day = day.plusDays(1)) {
                JsonObject price = Consumption.priceAt(arr(contract, "Preisdaten"), day);
                cost += Consumption.basePricePerDay(price) + kwh / days * Consumption.workingPrice(price, false);
            }
            wire.addProperty("VerbrauchGesamtInKwH", round2(kwh));
            wire.addProperty("VerbrauchProTagInKwH", round2(kwh / days));
            wire.addProperty("VerbrauchProWocheInKwH", round2(kwh / days * 7));
            wire.addProperty("KostenGesamtInEuro", round2(cost));
            wire.addProperty("KostenProTagInEuro", round2(cost / days));
        }
        JsonArray campaigns = new JsonArray();
        ContractApi.campaignTypesOfReading(data, contract, reading).forEach(campaigns::add);
        wire.add("ActiveCampaigns", campaigns);
        boolean ownOpen = isOwnUnbilled(contract, reading);
        wire.addProperty("IstAenderbar", ownOpen);
        wire.addProperty("IstLoeschbar", ownOpen);
        return wire;
    }

    private static String label(Reading reading) {
        String type = str(reading.json, "type");
        if (type != null && type.startsWith("Schaetzung")) return "geschätzt";
        switch (String.valueOf(str(reading.json, "source"))) {
            case "Kunde": return "von Ihnen";
            case "Netzbetreiber": return "vom Netzbetreiber";
            case "Energiedienstleister": return "von uns";
            default: return "abgelesen";
        }
    }

    /** The customer's own reading that no invoice has used yet: it may be replaced or deleted. */
    static boolean isOwnUnbilled(JsonObject contract, Reading reading) {
        if (!"Kunde".equals(str(reading.json, "source"))) return false;
        LocalDate billedUntil = null;
        for (JsonElement period : arr(contract, "billingPeriods")) {
            LocalDate end = date(str(period.getAsJsonObject(), "Abrechnungsende"));
            if (billedUntil == null || end.isAfter(billedUntil)) billedUntil = end;
        }
        return billedUntil == null || reading.date.isAfter(billedUntil);
    }

    // --- save (SaveMeterReadingEntryCustomer -> ApiResponseSaveMeterReading)

    private Object save(Request request) {
        JsonObject contract = data.contract(request.login, request.param("vertragskontonummer"));
        JsonObject body = request.json();
        String meter = required(body, "Zaehlernummer");
        if (!meter.equals(meterNumber(contract))) {
            throw ApiError.badRequest("Der Zähler " + meter + " gehört nicht zu diesem Vertrag.");
        }
        String category = isGas(contract) ? "Gas" : "Strom";
        if (!category.equals(required(body, "Sparte"))) throw ApiError.badRequest("Der Vertrag ist ein " + category + "vertrag.");
        LocalDate day = date(required(body, "Ablesedatum"));
        if (day.isAfter(today())) throw ApiError.badRequest("Das Ablesedatum liegt in der Zukunft.");
        LocalDate deliveryStart = date(str(contract, "Lieferbeginn"));
        LocalDate deliveryEnd = date(str(contract, "Lieferende"));
        if (deliveryStart == null || day.isBefore(deliveryStart) || (deliveryEnd != null && day.isAfter(deliveryEnd))) {
            throw ApiError.badRequest("Am " + GERMAN_DATE.format(day) + " haben wir Sie noch nicht oder nicht mehr beliefert.");
        }
        String inputType = str(body, "inputType");
        if (inputType != null && !INPUT_TYPES.contains(inputType)) throw ApiError.badRequest("Unbekannter inputType " + inputType + ".");
        Map<String, Double> values = counterValues(contract, body);

        List<Reading> stored = Consumption.readings(contract);
        Reading sameDay = null;
        List<Reading> others = new ArrayList<>();
        for (Reading reading : stored) {
            if (reading.date.equals(day)) sameDay = reading;
            else if (reading.plausible()) others.add(reading);
        }
        if (sameDay != null && !isOwnUnbilled(contract, sameDay)) {
            throw ApiError.conflict("Für den " + GERMAN_DATE.format(day) + " liegt schon ein Zählerstand vor.");
        }
        Reading previous = null;
        Reading next = null;
        for (Reading reading : others) {
            if (reading.date.isBefore(day)) previous = reading;
            else if (next == null) next = reading;
        }
        for (Map.Entry<String, Double> value : values.entrySet()) {
            if (previous != null && value.getValue() < previous.value(value.getKey())) {
                throw notPossible("Der Zählerstand ist kleiner als der vom " + GERMAN_DATE.format(previous.date) + " ("
                        + number(previous.value(value.getKey())) + "). Ein Zähler läuft nicht rückwärts.");
            }
            if (next != null && value.getValue() > next.value(value.getKey())) {
                throw notPossible("Der Zählerstand ist größer als der spätere vom " + GERMAN_DATE.format(next.date) + " ("
                        + number(next.value(value.getKey())) + ").");
            }
        }

        boolean plausible = true;
        String unit = isGas(contract) ? "m³" : "kWh";
        Series series = new Series(others, null, Consumption.season(data, isGas(contract)), null);
        double consumed = values.values().stream().mapToDouble(Double::doubleValue).sum() - (previous == null ? 0 : previous.total());
        double expected = 0;
        if (previous != null && series.hasRate()) {
            expected = series.sum(previous.date, day);
            double slack = series.baseRate * 14;
            plausible = consumed >= expected * 0.5 - slack && consumed <= expected * 2.0 + slack;
        }
        if (!plausible && !bool(body, "SpeichernErzwingen")) {
            JsonObject result = new JsonObject();
            result.addProperty("SpeichernMoeglich", true);
            throw new ApiError(422, "ZaehlerstandUnplausibel", "Bitte prüfen Sie Ihren Zählerstand",
                    "Seit dem " + GERMAN_DATE.format(previous.date) + " wären das " + number(consumed) + " " + unit
                            + "; erwartet haben wir etwa " + number(expected) + " " + unit
                            + ". Stimmt der Zählerstand, können Sie ihn trotzdem speichern.").with("Result", result);
        }

        JsonArray readings = contract.getAsJsonArray("readings");
        if (sameDay != null) readings.remove(sameDay.json);
        JsonObject reading = new JsonObject();
        reading.addProperty("id", data.nextId("ZS-"));
        reading.addProperty("date", day.toString());
        reading.addProperty("type", "StandardAblesung");
        reading.addProperty("source", "Kunde");
        reading.addProperty("plausible", plausible);
        JsonObject storedValues = new JsonObject();
        values.forEach(storedValues::addProperty);
        reading.add("values", storedValues);
        reading.add("note", body.get("Kundenhinweis"));
        reading.addProperty("inputType", inputType);
        readings.add(reading);

        JsonObject answer = new JsonObject();
        answer.addProperty("ApiCode", plausible ? "1011" : "1004");
        answer.addProperty("Title", "Zählerstand gespeichert");
        answer.addProperty("Message", plausible
                ? "Vielen Dank, Ihr Zählerstand vom " + GERMAN_DATE.format(day) + " ist gespeichert."
                : "Ihr Zählerstand ist gespeichert. Wir prüfen ihn, bevor wir ihn für Abrechnung und Prognose nutzen.");
        JsonObject result = new JsonObject();
        result.addProperty("SpeichernMoeglich", true);
        answer.add("Result", result);
        return answer;
    }

    /** The values of Ablesungen by OBIS code: one per counter of the meter, each within its digits. */
    private static Map<String, Double> counterValues(JsonObject contract, JsonObject body) {
        Map<String, JsonObject> counters = new LinkedHashMap<>();
        for (JsonObject counter : counters(contract)) counters.put(str(counter, "OBISKennziffer"), counter);
        Map<String, Double> values = new LinkedHashMap<>();
        for (JsonElement element : arr(body, "Ablesungen")) {
            if (!element.isJsonObject()) throw ApiError.badRequest("Ablesungen enthält keinen Zählerstand.");
            String obis = required(element.getAsJsonObject(), "obisKennziffer");
            JsonObject counter = counters.get(obis);
            if (counter == null) throw ApiError.badRequest("Der Zähler hat kein Zählwerk " + obis + ".");
            JsonElement value = element.getAsJsonObject().get("zaehlerstand");
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                throw ApiError.badRequest("zaehlerstand fehlt für " + obis + ".");
            }
            double reading = value.getAsDouble();
            double limit = Math.pow(10, dbl(counter, "Vorkommastellen"));
            if (reading < 0 || (dbl(counter, "Vorkommastellen") > 0 && reading >= limit)) {
                throw ApiError.badRequest("Der Zählerstand für " + obis + " hat höchstens "
                        + (int) dbl(counter, "Vorkommastellen") + " Stellen vor dem Komma.");
            }
            if (values.put(obis, reading) != null) throw ApiError.badRequest("Zählwerk " + obis + " ist doppelt angegeben.");
        }
        Set<String> missing = new HashSet<>(counters.keySet());
        missing.removeAll(values.keySet());
        if (!missing.isEmpty()) throw ApiError.badRequest("Es fehlen Zählerstände für " + String.join(", ", missing) + ".");
        JsonElement count = body.get("AnzahlZaehlwerke");
        if (count != null && !count.isJsonNull() && count.getAsInt() != counters.size()) {
            throw ApiError.badRequest("Der Zähler hat " + counters.size() + " Zählwerke, nicht " + count.getAsInt() + ".");
        }
        return values;
    }

    private static ApiError notPossible(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("SpeichernMoeglich", false);
        return new ApiError(422, "ZaehlerstandNichtMoeglich", "Zählerstand nicht möglich", message).with("Result", result);
    }

    private static String number(double value) {
        return String.format(Locale.GERMANY, "%,.0f", value);
    }

    // --- delete

    private Object delete(Request request) {
        String id = request.param("zaehlerstandId");
        if (request.login.connected()) {
            for (JsonObject contract : data.contracts(request.login)) {
                for (Reading reading : Consumption.readings(contract)) {
                    if (!id.equals(str(reading.json, "id"))) continue;
                    if (!isOwnUnbilled(contract, reading)) {
                        throw ApiError.forbidden("Nur Ihre eigenen, noch nicht abgerechneten Zählerstände können gelöscht werden.");
                    }
                    contract.getAsJsonArray("readings").remove(reading.json);
                    return BackendServer.ok("Zählerstand gelöscht", "Der Zählerstand vom " + GERMAN_DATE.format(reading.date) + " ist gelöscht.");
                }
            }
        }
        throw ApiError.notFound("Den Zählerstand " + id + " gibt es nicht.");
    }

    // --- consumption and forecast

    /**
     * The contract a calculation is about: the one whose meter the readings of the request name,
     * else the first of the energy type (PrognosenSparte) with readings.
     */
    private JsonObject contractOf(Request request, JsonArray wireReadings, String energyType) {
        if (request.login.connected()) {
            for (JsonElement element : wireReadings) {
                for (JsonElement meter : arr(element.getAsJsonObject(), "AblesebelegZaehler")) {
                    String number = str(meter.getAsJsonObject(), "Zaehlernummer");
                    for (JsonObject contract : data.contracts(request.login)) {
                        if (number != null && number.equals(meterNumber(contract))) return contract;
                    }
                }
            }
            for (JsonObject contract : data.contracts(request.login)) {
                if (energyType != null && energyType.equals(str(contract, "PrognosenSparte")) && arr(contract, "readings").size() > 0) {
                    return contract;
                }
            }
        }
        throw ApiError.notFound("Zu diesen Zählerständen gibt es keinen Vertrag.");
    }

    /** The stored plausible readings plus those of the request that the server does not hold. */
    private static List<Reading> readingsFor(JsonObject contract, JsonArray wireReadings) {
        List<Reading> readings = Consumption.plausible(Consumption.readings(contract));
        Set<String> known = new HashSet<>();
        for (JsonElement element : arr(contract, "readings")) known.add(str(element.getAsJsonObject(), "id"));
        for (JsonElement element : wireReadings) {
            JsonObject wire = element.getAsJsonObject();
            String id = str(wire, "Ablesebelegnummer") != null ? str(wire, "Ablesebelegnummer") : str(wire, "ZaehlerstandId");
            if (id != null && known.contains(id)) continue;
            if (wire.has("Plausibel") && !bool(wire, "Plausibel")) continue;
            JsonObject reading = new JsonObject();
            reading.addProperty("id", id);
            reading.addProperty("date", date(required(wire, "IstAblesedatum")).toString());
            reading.addProperty("type", str(wire, "Ableseart"));
            reading.addProperty("source", str(wire, "AbleseHerkunft"));
            reading.addProperty("plausible", true);
            JsonObject values = new JsonObject();
            for (JsonElement meter : arr(wire, "AblesebelegZaehler")) {
                for (JsonElement counter : arr(meter.getAsJsonObject(), "AblesebelegZaehlerwerk")) {
                    values.addProperty(required(counter.getAsJsonObject(), "ObisKennziffer"), dbl(counter.getAsJsonObject(), "Zaehlerstand"));
                }
            }
            reading.add("values", values);
            readings.add(new Reading(reading));
        }
        readings.sort((first, second) -> first.date.compareTo(second.date));
        checkRising(readings);
        return readings;
    }

    /** Readings lower than an earlier one make every calculation wrong: a ForecastErrorResponse. */
    private static void checkRising(List<Reading> readings) {
        JsonArray problematic = new JsonArray();
        for (int i = 1; i < readings.size(); i++) {
            if (readings.get(i).total() < readings.get(i - 1).total()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("dateTimeUtc", readings.get(i).date + "T00:00:00Z");
                entry.addProperty("readingCubicMeters", readings.get(i).total());
                entry.addProperty("readingType", str(readings.get(i).json, "type"));
                entry.addProperty("readingSource", str(readings.get(i).json, "source"));
                problematic.add(entry);
            }
        }
        if (problematic.size() > 0) {
            throw new ApiError(422, "422", "Keine Berechnung möglich", "Ein Zählerstand ist kleiner als ein früherer.")
                    .with("ErrorType", new JsonPrimitive("NegativerVerbrauch"))
                    .with("ProblematicReading", problematic);
        }
    }

    private Object consumption(Request request) {
        JsonObject body = request.json();
        JsonArray wireReadings = arr(body, "ZaehlerstaendeMultiZaehlwerke");
        JsonObject contract = contractOf(request, wireReadings, str(body, "PrognosenSparte"));
        List<Reading> readings = readingsFor(contract, wireReadings);
        if (readings.size() < 2) throw ApiError.badRequest("Für die Verbrauchsberechnung braucht es mindestens zwei Zählerstände.");
        List<String> types = new ArrayList<>();
        for (JsonElement type : arr(body, "interpolationsTypen")) types.add(type.getAsString());
        if (types.isEmpty()) types.add("Sandy");
        for (String type : types) {
            if (!type.equals("Sandy") && !type.equals("Linear")) throw ApiError.badRequest("Unbekannter Interpolationstyp " + type + ".");
        }
        boolean daily = !body.has("GeneriereTagesverbrauch") || bool(body, "GeneriereTagesverbrauch");
        boolean monthly = !body.has("GeneriereMonatsverbrauch") || bool(body, "GeneriereMonatsverbrauch");
        return interpolated(contract, readings, obj(body, "VerbrauchGasInfo"), daily, monthly, types);
    }

    private JsonObject interpolated(JsonObject contract, List<Reading> readings, JsonObject gasInformation,
                                    boolean daily, boolean monthly, List<String> types) {
        Consumption.Season season = Consumption.season(data, isGas(contract));
        JsonObject answer = new JsonObject();
        answer.add("InterpolierterVerbrauch", Consumption.interpolation(readings, season, 1.0, daily, monthly, types));
        if (isGas(contract)) {
            double factor = Consumption.kwhFactor(contract, gasInformation);
            answer.add("InterpolierterGasVerbrauchInKwH", Consumption.interpolation(readings, season, factor, daily, monthly, types));
        }
        return answer;
    }

    private Object forecast(Request request) {
        JsonObject body = request.json();
        JsonArray wireReadings = arr(body, "PrognoseAblesebelege");
        JsonObject contract = contractOf(request, wireReadings, str(body, "PrognosenSparte"));
        List<Reading> readings = readingsFor(contract, wireReadings);
        JsonObject costInformation = obj(body, "KostenInformationen");
        LocalDate start = date(str(costInformation, "StartDate"));
        LocalDate end = date(str(body, "PrognoseDatum"));
        if (start == null) start = date(str(contract, "TurnusAnfang"));
        if (end == null) end = date(str(contract, "TurnusEnde"));
        if (end.isBefore(start)) throw ApiError.badRequest("Das Prognosedatum liegt vor dem Beginn des Zeitraums.");
        JsonArray prices = arr(costInformation, "Preisdaten");
        if (prices.size() == 0) prices = arr(contract, "Preisdaten");
        Double yearly = null;
        if (body.has("Vorjahresverbrauch") && !body.get("Vorjahresverbrauch").isJsonNull()) {
            yearly = body.get("Vorjahresverbrauch").getAsDouble() / Consumption.kwhFactor(contract, obj(body, "VerbrauchGasInfo"));
        }
        String kind = str(body, "PrognoseBerechnungsArt");
        if (kind != null && !kind.equals("Sandy") && !kind.equals("Linear")) throw ApiError.badRequest("Unbekannte Berechnungsart " + kind + ".");
        Consumption.Season season = Consumption.season(data, isGas(contract));
        if ("Linear".equals(kind)) season = season.flat();
        return Consumption.forecast(data, contract, readings, start, end, prices, obj(body, "VerbrauchGasInfo"), yearly,
                season, bool(body, "GeneriereTagesverbrauch"), bool(body, "GeneriereMonatsverbrauch"),
                bool(costInformation, "GenerierePreiseProTag")).response;
    }

    // --- demo (a power household of the given size whose reading of today is given)

    private Object demo(Request request) {
        JsonObject body = request.json();
        JsonObject demo = data.root.getAsJsonObject("demo");
        JsonElement meterReading = body.get("meterReading");
        JsonElement people = body.get("numberOfHouseholdPeople");
        if (meterReading == null || meterReading.isJsonNull() || people == null || people.isJsonNull()) {
            throw ApiError.badRequest("meterReading und numberOfHouseholdPeople werden gebraucht.");
        }
        int value = meterReading.getAsInt();
        int persons = people.getAsInt();
        if (persons < 1) throw ApiError.badRequest("Im Haushalt lebt mindestens eine Person.");
        if (value < 0) throw ApiError.badRequest("Der Zählerstand kann nicht negativ sein.");
        JsonArray sizes = demo.getAsJsonArray("yearlyConsumptionByHouseholdSize");
        double yearly = sizes.get(Math.min(persons, sizes.size()) - 1).getAsDouble();
        LocalDate today = today();
        LocalDate previousDate = today.minusDays(demo.get("daysSincePreviousReading").getAsLong());

        // The demo household's billing year starts next month, with an installment on each first.
        LocalDate turnusStart = today.withDayOfMonth(1).plusMonths(1);
        LocalDate turnusEnd = turnusStart.plusYears(1).minusDays(1);
        JsonObject contract = new JsonObject();
        contract.addProperty("PrognosenSparte", "Strom");
        contract.addProperty("Lieferstatus", "Aktiv");
        contract.addProperty("TurnusAnfang", dateTime(turnusStart));
        contract.addProperty("TurnusEnde", dateTime(turnusEnd));
        JsonObject counter = new JsonObject();
        counter.addProperty("OBISKennziffer", str(demo, "obis"));
        counter.addProperty("ZaehlwerkArt", "HT");
        JsonObject meter = new JsonObject();
        meter.add("Zaehlwerke", new JsonArray());
        meter.getAsJsonArray("Zaehlwerke").add(counter);
        contract.add("ZaehlerFlex", new JsonArray());
        contract.getAsJsonArray("ZaehlerFlex").add(meter);
        JsonObject price = new JsonObject();
        price.addProperty("Verbrauchspreis", dbl(demo, "CommodityPrice"));
        price.addProperty("Grundpreis", dbl(demo, "MontlyBasePrice"));
        contract.add("Preisdaten", new JsonArray());
        contract.getAsJsonArray("Preisdaten").add(price);
        JsonObject installment = new JsonObject();
        installment.addProperty("amount", 0.0);
        installment.addProperty("dueDay", 1);
        installment.addProperty("changeable", true);
        contract.add("installment", installment);

        Consumption.Season season = Consumption.season(data, false);
        Series profile = new Series(List.of(), null, season, yearly);
        int previousValue = (int) Math.round(value - profile.sum(previousDate, today));
        if (previousValue < 0) {
            throw ApiError.badRequest("Der Zählerstand ist zu klein für den Verbrauch eines Haushalts mit " + persons + " Personen.");
        }
        List<Reading> readings = List.of(demoReading(previousDate, previousValue, str(demo, "obis")),
                demoReading(today, value, str(demo, "obis")));
        Consumption.Forecast forecast = Consumption.forecast(data, contract, readings, turnusStart, turnusEnd,
                contract.getAsJsonArray("Preisdaten"), null, null, season, true, true, false);

        JsonObject answer = new JsonObject();
        answer.addProperty("PreviousMeterReading", previousValue);
        answer.addProperty("PreviousMeterReadingDate", dateTime(previousDate));
        answer.addProperty("MontlyBasePrice", dbl(demo, "MontlyBasePrice"));
        answer.addProperty("CommodityPrice", dbl(demo, "CommodityPrice"));
        answer.add("ConsumptionCalculation", interpolated(contract, readings, null, true, true, List.of("Sandy")));
        answer.add("PrognosesCalculation", forecast.response);
        answer.add("Installment", ContractApi.installmentInformation(data, contract, forecast, null));
        return answer;
    }

    private static Reading demoReading(LocalDate day, double value, String obis) {
        JsonObject reading = new JsonObject();
        reading.addProperty("id", "DEMO-" + day);
        reading.addProperty("date", day.toString());
        reading.addProperty("plausible", true);
        JsonObject values = new JsonObject();
        values.addProperty(obis, value);
        reading.add("values", values);
        return new Reading(reading);
    }
}
