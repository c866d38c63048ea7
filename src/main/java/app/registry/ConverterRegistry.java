/*
 * Keeps DataConverter entries grouped in lists under string keys, with the keys held in first-use
 * order. getOrCreateEntries hands out the list for a key and creates it on first use.
 * getOutputTypes walks every list in key order to collect distinct output types, and both methods
 * synchronize on the registry.
 */
package app.registry;

import codec.DataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {

    /**
     * Each key appears once, in the order it was first requested.
     */
    public final ArrayList keys = new ArrayList();
    public final HashMap listsByKey = new HashMap();

    public static final class ConverterEntry<T, R> {

        public final Class<T> inputType;
        public final Class<R> outputType;
        public final DataConverter<T, R> converter;

        public ConverterEntry(Class<T> inputType, Class<R> outputType, DataConverter<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }

    /**
     * Returns the stored list itself, so entries the caller adds to it are seen by later
     * getOutputTypes calls.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List list = (List) listsByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            listsByKey.put(key, list);
        }
        return list;
    }

    // Output types of all converters that accept the input type and produce the output type.
    public final synchronized ArrayList getOutputTypes(Class inputType, Class outputType) {
        ArrayList results = new ArrayList();
        for (Object key : keys) {
            List converterEntries = (List) listsByKey.get(key);
            // Keys that have no list are skipped.
            if (converterEntries == null) {
                continue;
            }
            for (Object item : converterEntries) {
                ConverterEntry converterEntry = (ConverterEntry) item;
                // The input type must be assignable to the converter's input, and the converter's
                // output to the requested output. An Object to String converter therefore matches
                // a query for Integer to CharSequence and contributes String once, however many
                // such converters exist.
                if (converterEntry.inputType.isAssignableFrom(inputType) && outputType.isAssignableFrom(converterEntry.outputType) && !results.contains(converterEntry.outputType)) {
                    results.add(converterEntry.outputType);
                }
            }
        }
        return results;
    }
}
