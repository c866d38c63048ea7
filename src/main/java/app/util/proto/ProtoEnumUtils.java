/*
 * Gathers static helpers with no shared mutable state. Most of them translate 1-based int codes
 * into constant-name strings, and three valueOf methods translate names back into codes. The name
 * lookups come in two kinds: the OrThrow ones throw NullPointerException for an unknown code,
 * while the rest return the four-character text "null" rather than a null reference. The class
 * also has a fixed index permutation, small string-joining helpers, and an apply method that lets
 * an instance act as a ThrowingBiFunction pairing an invoicing state with an optional event.
 */
package app.util.proto;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfy;

import app.event.OptionalEvent;
import app.invoicing.InvoicingState;
import app.util.ValuePair;
import app.util.mapping.ValueTransformer;
import app.util.throwing.ThrowingBiFunction;

import java.util.List;

public final class ProtoEnumUtils implements ThrowingBiFunction {
    public static final ProtoConverter converter = new ProtoConverter();
    public static final ValueTransformer transformer = new ValueTransformer();
    // Values returned by mapIndex4 for indexes 0..3
    public static final int[] indexOrder = {2, 1, 4, 3};

    /**
     * Accepts only 0 to 3, so mapIndex4(2) returns 4. A negative index or one of 4 or more throws
     * IllegalArgumentException without a message.
     */
    public static int mapIndex4(int i) {
        if (i >= 0 && i < indexOrder.length) {
            return indexOrder[i];
        }
        throw new IllegalArgumentException();
    }

    /**
     * Uses int arithmetic that wraps silently on overflow. An empty list has hashCode 1, so (1 +
     * 2) * 3 gives 9 for i = 2 and result = 3.
     */
    public static int applyAsInt4(List list, int i, int result) {
        int location = (list.hashCode() + i) * result;
        return location;
    }

    public static Object get(zzbl constant,
                             int count,
                             List list,
                             int index) {
        // Passes the constant's name, the count and the list to zzh.zzh before the element is
        // read. An index outside the list then throws IndexOutOfBoundsException from list.get.
        zzh.zzh(constant.name(), count, list);
        return list.get(index);
    }

    public static String format(String expectedVideoTrackCount, int expectedNumberOfAudioTracks, String expectedNumberOfSubtitleTracks, int expectedFullscreenTrackCount) {
        // The leading String makes every + a concatenation and not an addition, so format("a", 1,
        // "b", 2) returns "a1b2".
        return expectedVideoTrackCount + expectedNumberOfAudioTracks + expectedNumberOfSubtitleTracks + expectedFullscreenTrackCount;
    }

    public static String append(String originalMessage, String second, String expectedVideoTrackCount, String expectedNumberOfAudioTracks, String expectedNumberOfSubtitleTracks) {
        // Joins the five parts in argument order, and a null part appears as the text "null".
        return originalMessage + second + expectedVideoTrackCount + expectedNumberOfAudioTracks + expectedNumberOfSubtitleTracks;
    }

    public static void logMessage(zzfy service, String message) {
        // Sends the message along the chained calls on the given service; nothing is returned.
        service.zzay().zzk().zza(message);
    }

    public static void appendAll(StringBuilder builder, String expectedVideoTrackCount, String expectedNumberOfAudioTracks, String expectedNumberOfSubtitleTracks, String expectedFullscreenTrackCount) {
        // The parts are appended in argument order with no separator, and a null part is appended
        // as "null".
        builder.append(expectedVideoTrackCount);
        builder.append(expectedNumberOfAudioTracks);
        builder.append(expectedNumberOfSubtitleTracks);
        builder.append(expectedFullscreenTrackCount);
    }

    @Override // app.util.throwing.ThrowingBiFunction
    public Object apply(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an InvoicingState and the second
        // an OptionalEvent.
        InvoicingState state = (InvoicingState) obj;
        OptionalEvent event = (OptionalEvent) obj2;
        return new ValuePair<>(state, event);
    }

    /**
     * Codes start at 1, so 0 and every other unlisted code return the text "null".
     */
    public static String name(int i) {
        switch (i) {
            case 1:
                return "INACTIVE";
            case 2:
                return "ACTIVE";
            case 3:
                return "SAME_DAY_ACTIVE";
            default:
                return "null";
        }
    }

    /**
     * Shares its table with name2 and is inverted by valueOf, so readingSourceNameOrThrow(5) gives
     * "MACHINE" and valueOf("MACHINE") gives 5. Throwing null raises NullPointerException for any
     * code outside 1 to 7.
     */
    public static String readingSourceNameOrThrow(int i) {
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "CUSTOMER";
            case 3:
                return "ENERGY_SUPPLIER";
            case 4:
                return "NETWORK_OPERATORS";
            case 5:
                return "MACHINE";
            case 6:
                return "CUSTOMER_SERVICE";
            case 7:
                return "METERING_POINT_OPERATOR";
            default:
                throw null;
        }
    }

    /**
     * Is inverted by valueOf2, so trendNameOrThrow(3) gives "DECREASING" and valueOf2 of that
     * gives 3. Any other code raises NullPointerException.
     */
    public static String trendNameOrThrow(int i) {
        switch (i) {
            case 1:
                return "INCREASING";
            case 2:
                return "CONSTANT";
            case 3:
                return "DECREASING";
            default:
                throw null;
        }
    }

    /**
     * Is inverted by valueOf3 and covers codes 1 to 3; every other code raises
     * NullPointerException.
     */
    public static String resultNameOrThrow(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "SUCCESS";
            case 3:
                return "FAILURE";
            default:
                throw null;
        }
    }

    /**
     * Maps codes 1 to 4 to single-letter names in the order L, M, Q, H, and any other code raises
     * NullPointerException.
     */
    public static String levelNameOrThrow(int i) {
        switch (i) {
            case 1:
                return "L";
            case 2:
                return "M";
            case 3:
                return "Q";
            case 4:
                return "H";
            default:
                throw null;
        }
    }

    /**
     * Uses the same table as readingSourceNameOrThrow but returns "null" where that method throws.
     */
    public static String name2(int i) {
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "CUSTOMER";
            case 3:
                return "ENERGY_SUPPLIER";
            case 4:
                return "NETWORK_OPERATORS";
            case 5:
                return "MACHINE";
            case 6:
                return "CUSTOMER_SERVICE";
            case 7:
                return "METERING_POINT_OPERATOR";
            default:
                return "null";
        }
    }

    public static String name3(int i) {
        switch (i) {
            case 1:
                return "REFUND_WITHOUT_INSTALLMENT_SUGGESTION";
            case 2:
                return "REFUND_WITH_INSTALLMENT_SUGGESTION";
            case 3:
                return "SHORTFALL_WITH_INSTALLMENT_SUGGESTION";
            case 4:
                return "SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION";
            case 5:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    public static String workRequestPolicyName(int i) {
        switch (i) {
            case 1:
                return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2:
                return "DROP_WORK_REQUEST";
            default:
                return "null";
        }
    }

    public static String name4(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    public static String name5(int i) {
        switch (i) {
            case 1:
                return "PRODUCTION";
            case 2:
                return "SANDBOX";
            default:
                return "null";
        }
    }

    public static String name6(int i) {
        switch (i) {
            case 1:
                return "DIRECT_DEBIT";
            case 2:
                return "BANK_TRANSFER";
            default:
                return "null";
        }
    }

    public static String name7(int i) {
        switch (i) {
            case 1:
                return "DEFAULT";
            case 2:
                return "SELECTED";
            case 3:
                return "DISABLED";
            default:
                return "null";
        }
    }

    /**
     * Matches trendNameOrThrow for codes 1 to 3 but returns "null" for any other code instead of
     * throwing.
     */
    public static String trendNameOrNull(int i) {
        switch (i) {
            case 1:
                return "INCREASING";
            case 2:
                return "CONSTANT";
            case 3:
                return "DECREASING";
            default:
                return "null";
        }
    }

    /**
     * Matches resultNameOrThrow for codes 1 to 3 but returns "null" for any other code instead of
     * throwing.
     */
    public static String resultNameOrNull(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "SUCCESS";
            case 3:
                return "FAILURE";
            default:
                return "null";
        }
    }

    /**
     * Only code 1 has a name; every other code yields "null".
     */
    public static String name8(int i) {
        switch (i) {
            case 1:
                return "AES256_GCM";
            default:
                return "null";
        }
    }

    /**
     * Matching is exact and case-sensitive, so "machine" is rejected. A null name throws
     * NullPointerException, and an unknown name throws IllegalArgumentException whose message ends
     * with that name.
     */
    public static int valueOf(String name) {
        if (name != null) {
            if (name.equals("UNKNOWN")) {
                return 1;
            }
            if (name.equals("CUSTOMER")) {
                return 2;
            }
            if (name.equals("ENERGY_SUPPLIER")) {
                return 3;
            }
            if (name.equals("NETWORK_OPERATORS")) {
                return 4;
            }
            if (name.equals("MACHINE")) {
                return 5;
            }
            if (name.equals("CUSTOMER_SERVICE")) {
                return 6;
            }
            if (name.equals("METERING_POINT_OPERATOR")) {
                return 7;
            }
            throw new IllegalArgumentException("No enum constant com.bravara.zuhauseplus.model.meter.ReadingSource." + name);
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * Returns 1, 2 or 3 for the three trend names, with the same null and unknown-name handling as
     * valueOf.
     */
    public static int valueOf2(String name) {
        if (name != null) {
            if (name.equals("INCREASING")) {
                return 1;
            }
            if (name.equals("CONSTANT")) {
                return 2;
            }
            if (name.equals("DECREASING")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant de.zalnolor.incontrol.dto.consumption.ConsumptionTrendDto." + name);
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * Returns 1, 2 or 3 for NONE, SUCCESS and FAILURE, with the same null and unknown-name
     * handling as valueOf.
     */
    public static int valueOf3(String name) {
        if (name != null) {
            if (name.equals("NONE")) {
                return 1;
            }
            if (name.equals("SUCCESS")) {
                return 2;
            }
            if (name.equals("FAILURE")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant com.bravara.zuhauseplus.model.campaign.CampaignResult." + name);
        }
        throw new NullPointerException("Name is null");
    }
}
