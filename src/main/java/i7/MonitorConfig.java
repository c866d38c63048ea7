package i7;

/**
 * The class whose static field the welcome monitor's mappers in SwitchingMapper (kinds 19 to 21)
 * read before they map; only that field is known of it.
 */
public final class MonitorConfig {
    public static int mode;

    private MonitorConfig() {
    }
}
