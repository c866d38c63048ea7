/*
 * Consumption model of the backend stand-in (BackendServer): meter readings as a series over time,
 * the consumption of each day between and beyond them (a seasonal profile: gas is used mostly in
 * winter, power a little more in winter), and from that the interpolated consumption, the forecast
 * of a billing year with its cost, and the spread of that forecast.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.BackendData.arr;
import static stubs.server.BackendData.bool;
import static stubs.server.BackendData.date;
import static stubs.server.BackendData.dateTime;
import static stubs.server.BackendData.dbl;
import static stubs.server.BackendData.round2;
import static stubs.server.BackendData.str;

final class Consumption {

    private Consumption() {
    }

    /** A stored reading: {id, date, type, source, plausible, values: {obis: value}, note}. */
    static final class Reading {
        final JsonObject json;
        final LocalDate date;
        final Map<String, Double> values = new LinkedHashMap<>();

        Reading(JsonObject json) {
            this.json = json;
            this.date = date(str(json, "date"));
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("values").entrySet()) {
                values.put(entry.getKey(), entry.getValue().getAsDouble());
            }
        }

        boolean plausible() {
            return bool(json, "plausible");
        }

        double total() {
            return values.values().stream().mapToDouble(Double::doubleValue).sum();
        }

        double value(String obis) {
            return obis == null ? total() : values.getOrDefault(obis, 0.0);
        }
    }

    /** The contract's stored readings, oldest first. */
    static List<Reading> readings(JsonObject contract) {
        List<Reading> readings = new ArrayList<>();
        for (JsonElement element : arr(contract, "readings")) readings.add(new Reading(element.getAsJsonObject()));
        readings.sort(Comparator.comparing(reading -> reading.date));
        return readings;
    }

    static List<Reading> plausible(List<Reading> readings) {
        List<Reading> plausible = new ArrayList<>();
        for (Reading reading : readings) if (reading.plausible()) plausible.add(reading);
        return plausible;
    }

    /**
     * The seasonal profile: how far the consumption of a day swings over the year (0: not at all)
     * and the day of its peak. The peak is a date of the data file, moved with the other dates.
     */
    static final class Season {
        final double amplitude;
        final LocalDate peak;

        Season(double amplitude, LocalDate peak) {
            this.amplitude = amplitude;
            this.peak = peak;
        }

        double weight(LocalDate day) {
            return 1.0 + amplitude * Math.cos(2.0 * Math.PI * ChronoUnit.DAYS.between(peak, day) / 365.25);
        }

        Season flat() {
            return new Season(0.0, peak);
        }
    }

    static Season season(BackendData data, boolean gas) {
        JsonObject forecast = data.root.getAsJsonObject("forecast");
        return new Season(dbl(forecast, gas ? "seasonalAmplitudeGas" : "seasonalAmplitudePower"), date(str(forecast, "seasonPeak")));
    }

    /** kWh per meter unit: 1 for power, Zustandszahl times Brennwert for gas (m³). */
    static double kwhFactor(JsonObject contract, JsonObject gasInformation) {
        if (!BackendData.isGas(contract)) return 1.0;
        double state = dbl(gasInformation, "DurchschnittlicheZustandszahl");
        double calorific = dbl(gasInformation, "DurchschnittlicherGasBrennwert");
        if (state <= 0) state = dbl(contract, "GasZustandszahl");
        if (calorific <= 0) calorific = dbl(contract, "GasBrennwert");
        return state * calorific;
    }

    /**
     * Meter values of one counter (obis) or of all counters (obis null) over time. Between two
     * readings their difference is spread over the days by the seasonal weight; before the first
     * and after the last reading each day gets the average rate of the whole history (or of the
     * yearly consumption given when there are fewer than two readings).
     */
    static final class Series {
        final List<LocalDate> dates = new ArrayList<>();
        final List<Double> values = new ArrayList<>();
        private final List<Double> intervalWeights = new ArrayList<>();
        final Season season;
        final double baseRate;

        Series(List<Reading> readings, String obis, Season season, Double yearly) {
            this.season = season;
            for (Reading reading : readings) {
                dates.add(reading.date);
                values.add(reading.value(obis));
            }
            for (int i = 0; i + 1 < dates.size(); i++) intervalWeights.add(weights(dates.get(i), dates.get(i + 1)));
            if (dates.size() >= 2 && dates.get(dates.size() - 1).isAfter(dates.get(0))) {
                double all = intervalWeights.stream().mapToDouble(Double::doubleValue).sum();
                baseRate = (values.get(values.size() - 1) - values.get(0)) / all;
            } else if (yearly != null) {
                LocalDate start = dates.isEmpty() ? BackendData.today() : dates.get(0);
                baseRate = yearly / weights(start, start.plusYears(1));
            } else {
                baseRate = Double.NaN;
            }
        }

        boolean hasRate() {
            return !Double.isNaN(baseRate);
        }

        private double weights(LocalDate from, LocalDate toExclusive) {
            double sum = 0;
            for (LocalDate day = from; day.isBefore(toExclusive); day = day.plusDays(1)) sum += season.weight(day);
            return sum;
        }

        /** Consumption of one day. */
        double daily(LocalDate day) {
            int index = Collections.binarySearch(dates, day);
            int interval = index >= 0 ? index : -index - 2;
            if (interval >= 0 && interval + 1 < dates.size() && intervalWeights.get(interval) > 0) {
                double difference = values.get(interval + 1) - values.get(interval);
                return difference * season.weight(day) / intervalWeights.get(interval);
            }
            return baseRate * season.weight(day);
        }

        /** Consumption from one day up to (not including) another. */
        double sum(LocalDate from, LocalDate toExclusive) {
            double sum = 0;
            for (LocalDate day = from; day.isBefore(toExclusive); day = day.plusDays(1)) sum += daily(day);
            return sum;
        }

        /** Trend of the last interval against the average rate, in percent; null without one. */
        Double trendPercent() {
            int last = intervalWeights.size() - 1;
            if (last < 1 || !hasRate() || baseRate <= 0 || intervalWeights.get(last) <= 0) return null;
            double rate = (values.get(last + 1) - values.get(last)) / intervalWeights.get(last);
            return Math.round((rate / baseRate - 1.0) * 1000.0) / 10.0;
        }
    }

    /** The price entry (Preisdaten) valid on a day, else the nearest one. */
    static JsonObject priceAt(JsonArray priceData, LocalDate day) {
        JsonObject nearest = null;
        for (JsonElement element : priceData) {
            JsonObject price = element.getAsJsonObject();
            LocalDate from = date(str(price, "GueltigAb"));
            LocalDate to = date(str(price, "GueltigBis"));
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) return price;
            if (nearest == null || (from != null && !day.isBefore(from))) nearest = price;
        }
        return nearest;
    }

    static double basePricePerDay(JsonObject price) {
        return dbl(price, "Grundpreis") * 12.0 / 365.0;
    }

    /** Working price of a counter: the Nt price for an NT counter where one is given. */
    static double workingPrice(JsonObject price, boolean lowTariff) {
        if (lowTariff && price != null && price.has("VerbrauchspreisNt") && !price.get("VerbrauchspreisNt").isJsonNull()) {
            return dbl(price, "VerbrauchspreisNt");
        }
        return dbl(price, "Verbrauchspreis");
    }

    /** Daily and monthly lists of a consumption given per day. */
    static JsonArray dailyList(Map<LocalDate, Double> days) {
        JsonArray list = new JsonArray();
        days.forEach((day, value) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("Date", dateTime(day));
            entry.addProperty("Value", round2(value));
            list.add(entry);
        });
        return list;
    }

    static JsonArray monthlyList(Map<LocalDate, Double> days) {
        Map<YearMonth, List<LocalDate>> months = new LinkedHashMap<>();
        days.keySet().forEach(day -> months.computeIfAbsent(YearMonth.from(day), month -> new ArrayList<>()).add(day));
        JsonArray list = new JsonArray();
        months.forEach((month, monthDays) -> {
            double sum = monthDays.stream().mapToDouble(days::get).sum();
            JsonObject entry = new JsonObject();
            entry.addProperty("Date", dateTime(month.atDay(1)));
            entry.addProperty("Summe", round2(sum));
            entry.addProperty("Durchschnitt", round2(sum / monthDays.size()));
            entry.addProperty("Anzahl", monthDays.size());
            entry.addProperty("StartDate", dateTime(monthDays.get(0)));
            entry.addProperty("EndDate", dateTime(monthDays.get(monthDays.size() - 1)));
            list.add(entry);
        });
        return list;
    }

    static Map<LocalDate, Double> perDay(Series series, LocalDate from, LocalDate toExclusive, double factor) {
        Map<LocalDate, Double> days = new LinkedHashMap<>();
        for (LocalDate day = from; day.isBefore(toExclusive); day = day.plusDays(1)) days.put(day, series.daily(day) * factor);
        return days;
    }

    /**
     * Interpolated consumption between the first and the last reading (InterpolatedConsumptionResponse
     * without the gas part): {"Sandy": {...}} and, when asked for, {"Linear": {...}}.
     */
    static JsonObject interpolation(List<Reading> readings, Season season, double factor, boolean daily, boolean monthly,
                                    List<String> types) {
        JsonObject byType = new JsonObject();
        LocalDate from = readings.get(0).date;
        LocalDate to = readings.get(readings.size() - 1).date;
        for (String type : types) {
            Series series = new Series(readings, null, "Linear".equals(type) ? season.flat() : season, null);
            Map<LocalDate, Double> days = perDay(series, from, to, factor);
            JsonObject interpolations = new JsonObject();
            if (daily) interpolations.add("TagesInterpolationen", dailyList(days));
            if (monthly) interpolations.add("MonatsInterpolationen", monthlyList(days));
            byType.add(type, interpolations);
        }
        return byType;
    }

    /** A forecast of a billing year: the response JSON and the totals other answers build on. */
    static final class Forecast {
        final JsonObject response = new JsonObject();
        double totalCost;
        double baseCost;
        double totalKwh;
        double minPercent;
        double recommendedPercent;
        double maxPercent;
    }

    /**
     * ExtrapolatedConsumptionAndCostResponse for the period from start to end (inclusive): readings
     * (plausible, oldest first) per counter, prices per day, the spread from how much history there is.
     */
    static Forecast forecast(BackendData data, JsonObject contract, List<Reading> readings, LocalDate start, LocalDate end,
                             JsonArray priceData, JsonObject gasInformation, Double yearly, Season season,
                             boolean dailyConsumption, boolean monthlyConsumption, boolean dailyPrices) {
        boolean gas = BackendData.isGas(contract);
        double factor = kwhFactor(contract, gasInformation);
        LocalDate endExclusive = end.plusDays(1);

        List<JsonObject> counters = BackendData.counters(contract);
        if (counters.isEmpty()) counters = List.of(new JsonObject());
        double[] kwhPerCounter = new double[Math.min(counters.size(), 2)];
        double[] costPerCounter = new double[kwhPerCounter.length];
        Map<LocalDate, Double> units = new LinkedHashMap<>();
        Map<LocalDate, double[]> prices = new LinkedHashMap<>();
        Forecast forecast = new Forecast();
        Series total = new Series(readings, null, season, yearly);
        if (!total.hasRate()) {
            throw new BackendServer.ApiError(400, "400", "Keine Prognose möglich",
                    "Für eine Prognose braucht es mindestens zwei Zählerstände oder den Vorjahresverbrauch.")
                    .with("ErrorType", new com.google.gson.JsonPrimitive("ZuWenigeZaehlerstaende"))
                    .with("ProblematicReading", new JsonArray());
        }
        for (int c = 0; c < counters.size(); c++) {
            String obis = str(counters.get(c), "OBISKennziffer");
            boolean lowTariff = "NT".equals(str(counters.get(c), "ZaehlwerkArt"));
            int slot = Math.min(c, kwhPerCounter.length - 1);
            Series series = counters.size() == 1 ? total : new Series(readings, obis, season, null);
            if (!series.hasRate()) series = total;
            for (LocalDate day = start; day.isBefore(endExclusive); day = day.plusDays(1)) {
                double dayUnits = series == total && counters.size() > 1 ? series.daily(day) / counters.size() : series.daily(day);
                JsonObject price = priceAt(priceData, day);
                double kwh = dayUnits * factor;
                double cost = kwh * workingPrice(price, lowTariff);
                units.merge(day, dayUnits, Double::sum);
                kwhPerCounter[slot] += kwh;
                costPerCounter[slot] += cost;
                double[] dayPrice = prices.computeIfAbsent(day, key -> new double[5]);
                dayPrice[1 + slot] += cost;
                dayPrice[3 + slot] += kwh;
            }
        }
        for (Map.Entry<LocalDate, double[]> entry : prices.entrySet()) {
            entry.getValue()[0] = basePricePerDay(priceAt(priceData, entry.getKey()));
            forecast.baseCost += entry.getValue()[0];
        }
        double unitsTotal = units.values().stream().mapToDouble(Double::doubleValue).sum();
        forecast.totalKwh = unitsTotal * factor;
        forecast.totalCost = forecast.baseCost;
        for (double cost : costPerCounter) forecast.totalCost += cost;

        JsonObject cost = new JsonObject();
        cost.addProperty("StartDate", dateTime(start));
        cost.addProperty("EndDate", dateTime(end));
        cost.addProperty("GesamtVerbrauch", round2(forecast.totalKwh));
        if (gas) cost.addProperty("GesamtVerbrauchInM3", round2(unitsTotal));
        cost.addProperty("GesamtKostenInEuro", round2(forecast.totalCost));
        cost.addProperty("HighShortfallThresholdInEuro", dbl(data.root.getAsJsonObject("forecast"), "highShortfallThresholdInEuro"));
        cost.addProperty("ConsumptionTrendUpInPercent", total.trendPercent());
        cost.addProperty("GrundpreisKostenInEuro", round2(forecast.baseCost));
        cost.addProperty("ArbeitspreisKosten1InEuro", round2(costPerCounter[0]));
        cost.addProperty("GesamtVerbrauchFuerArbeitspreis1InKwh", round2(kwhPerCounter[0]));
        if (kwhPerCounter.length > 1) {
            cost.addProperty("ArbeitspreisKosten2InEuro", round2(costPerCounter[1]));
            cost.addProperty("GesamtVerbrauchFuerArbeitspreis2InKwh", round2(kwhPerCounter[1]));
        }
        if (dailyPrices) {
            JsonArray list = new JsonArray();
            prices.forEach((day, values) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("Datum", dateTime(day));
                entry.addProperty("GrundpreisKostenInEuro", round2(values[0]));
                entry.addProperty("ArbeitspreisKosten1InEuro", round2(values[1]));
                entry.addProperty("ArbeitspreisKosten2InEuro", round2(values[2]));
                entry.addProperty("VerbrauchFuerArbeitspreis1InKwh", round2(values[3]));
                entry.addProperty("VerbrauchFuerArbeitspreis2InKwh", round2(values[4]));
                list.add(entry);
            });
            cost.add("PreiseProTag", list);
        }
        forecast.response.add("PrognostizierteKosten", cost);

        if (dailyConsumption || monthlyConsumption) {
            String suffix = gas ? "GasInKwH" : "";
            if (dailyConsumption) {
                forecast.response.add("PrognoseVerbraeucheProTagSummeAllerZaehlwerke", dailyList(units));
                if (gas) forecast.response.add("PrognoseVerbraeucheProTagSummeAllerZaehlwerke" + suffix, dailyList(scaled(units, factor)));
            }
            if (monthlyConsumption) {
                forecast.response.add("PrognoseVerbraeucheProMonatSummeAllerZaehlwerke", monthlyList(units));
                if (gas) forecast.response.add("PrognoseVerbraeucheProMonatSummeAllerZaehlwerke" + suffix, monthlyList(scaled(units, factor)));
            }
        }

        // The spread: 5 % at best, wider with fewer than three readings or less than a year of history.
        long historyDays = readings.size() < 2 ? 0 : ChronoUnit.DAYS.between(readings.get(0).date, readings.get(readings.size() - 1).date);
        double spread = 0.05 + (readings.size() < 3 ? 0.10 : 0.0) + (historyDays < 365 ? 0.10 * (365 - historyDays) / 365.0 : 0.0);
        forecast.minPercent = Math.round(1000.0 * (1.0 - spread)) / 10.0;
        forecast.recommendedPercent = Math.round(1000.0 * (1.0 + spread / 3.0)) / 10.0;
        forecast.maxPercent = Math.round(1000.0 * (1.0 + spread)) / 10.0;
        JsonObject endConsumption = new JsonObject();
        endConsumption.addProperty("VerbrauchMinimalProzent", forecast.minPercent);
        endConsumption.addProperty("VerbrauchEmpfehlungProzent", forecast.recommendedPercent);
        endConsumption.addProperty("VerbrauchMaximalProzent", forecast.maxPercent);
        forecast.response.add("PrognostizierterEndVerbrauchSummeAllerZaehlwerke", endConsumption);
        JsonObject factors = new JsonObject();
        factors.addProperty("TooLittleInsight", historyDays < 180);
        factors.addProperty("TooFewMeterReadings", readings.size() < 3);
        factors.addProperty("Unknown", false);
        JsonObject finalConsumption = new JsonObject();
        finalConsumption.add("UncertainPrognoseFactors", factors);
        JsonArray finalConsumptions = new JsonArray();
        finalConsumptions.add(finalConsumption);
        forecast.response.add("PrognostizierterEndVerbrauch", finalConsumptions);
        return forecast;
    }

    /** The forecast of the contract's current billing year from its stored plausible readings. */
    static Forecast forContract(BackendData data, JsonObject contract) {
        return forecast(data, contract, plausible(readings(contract)), date(str(contract, "TurnusAnfang")),
                date(str(contract, "TurnusEnde")), arr(contract, "Preisdaten"), null, null,
                season(data, BackendData.isGas(contract)), false, false, false);
    }

    private static Map<LocalDate, Double> scaled(Map<LocalDate, Double> days, double factor) {
        Map<LocalDate, Double> scaled = new LinkedHashMap<>();
        days.forEach((day, value) -> scaled.put(day, value * factor));
        return scaled;
    }
}
