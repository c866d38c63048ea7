package meterreading;

/**
 * The branch the cost and consumption screen takes for the age of its data, indexed by the
 * AgeState ordinal (recent, today, outdated): the forecast tile's view state is 2, 3 and 1 for
 * them.
 */
public final class MeterReadingStateMapper {
    private MeterReadingStateMapper() {
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = {1, 2, 3};

        private WhenMappings() {
        }
    }
}
