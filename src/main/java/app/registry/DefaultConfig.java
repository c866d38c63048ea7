/*
 * Provides a shared default DecodeChain created once when the class loads, and gives each instance
 * a CompactMap from ClassKey to DecodeChain plus an atomic reference to a ClassKey.
 */
package app.registry;

import collection.CompactMap;

import convert.PassThroughConverter;

import decode.DecodeChain;
import decode.DecodeStep;

import key.ClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultConfig {
    public static final DecodeChain<?, ?, ?> defaultConfig;
    public final CompactMap<ClassKey, DecodeChain<?, ?, ?>>
            descriptors = new CompactMap<>();
    public final AtomicReference<ClassKey>
            current = new AtomicReference<>();

    static {
        // A chain of a single step from Object to Object.
        Class objectClass = Object.class;
        List emptyList = Collections.emptyList();
        // Object.class fills all three class slots of the step, which also gets the empty list, a
        // PassThroughConverter and a null last argument.
        DecodeStep step = new DecodeStep<>(objectClass, objectClass, objectClass, emptyList,
                new PassThroughConverter(), null);
        List steps = Collections.singletonList(step);
        // The one step is wrapped in an immutable singleton list, and the chain likewise uses
        // Object.class three times and null as its last argument.
        defaultConfig = new DecodeChain<>(objectClass, objectClass, objectClass, steps, null);
    }

}
