package app.modules;

import java.time.LocalDate;

import app.time.DateProvider;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The activity
 * component builder creates one per activity component.
 */
public final class SharedModule implements DateProvider {

    public final int kind;

    public SharedModule(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 16, the date provider of the add-reading screen and the invoicing check: today's date
     * on the device.
     */
    @Override
    public LocalDate today() {
        return LocalDate.now();
    }
}
