/*
 * Gson type-adapter factory, held as a single enum constant, that maps InstallmentPlan values to
 * and from their ordinal as a JSON number. create returns a new InstallmentPlanTypeAdapter for
 * InstallmentPlan or any subtype, and null for every other type so Gson moves on to its other
 * factories. On reading, an out-of-range number or a JSON null becomes UNKNOWN.
 */
package com.bravara.zuhauseplus.data.appapi;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import installment.InstallmentPlan;
import app.logging.AppLogger;

/**
 * Factory to handle some incontrol specific issues
 */
@Keep
public enum IncontrolTypeAdapterFactory implements TypeAdapterFactory {
    INSTANCE;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subtypes of InstallmentPlan, and each matching call builds
        // a fresh adapter.
        if (InstallmentPlan.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new InstallmentPlanTypeAdapter();
        }
        return null;
    }


    /**
     * Adapter to convert the installment plans from incontrol response to an enum
     * via their ordinal
     */
    public static class InstallmentPlanTypeAdapter extends TypeAdapter<InstallmentPlan> {

        private InstallmentPlanTypeAdapter() {
        }

        @Override
        public void write(JsonWriter out, InstallmentPlan installmentPlan) {

            try {
                // The ordinal depends on declaration order, so reordering the enum constants
                // changes the numbers written and how incoming numbers are read.
                out.value(installmentPlan.ordinal());
            } catch (IOException e) {
                // Write failures go to the app logger and are not rethrown, so callers never see
                // this IOException.
                AppLogger.logger.report(e);
            }
        }


        @Override
        public InstallmentPlan read(JsonReader in) throws IOException {

            if (in.peek() == JsonToken.NUMBER) {
                int planIndex = in.nextInt();
                InstallmentPlan[] plans = InstallmentPlan.values();
                // An index such as -1, or one equal to values().length, yields UNKNOWN instead of
                // an ArrayIndexOutOfBoundsException.
                if (planIndex < 0 || planIndex >= plans.length) {
                    return InstallmentPlan.UNKNOWN;
                }
                return plans[planIndex];
            } else {
                // This consumes a JSON null; any other non-number token makes nextNull throw
                // IllegalStateException.
                in.nextNull();
                return InstallmentPlan.UNKNOWN;
            }
        }
    }
}
