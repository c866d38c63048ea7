/*
 * Static helpers with Kotlin-style null checks, where Intrinsics throws if a required argument is
 * null. An Energy is written to a Parcel as one double and rebuilt from it. Activity and broadcast
 * PendingIntents get the same base flag, plus FLAG_IMMUTABLE from API 23 on. There are also
 * inclusive date comparisons and an Optional-to-null conversion; now() is the only instance
 * method.
 */
package app.consumption4;

import android.app.PendingIntent;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;

import java.time.LocalDate;
import java.util.Optional;

import unit.Energy;

@Deprecated
public final class CompatUtils {
	public static void writeMeasurement(Energy measurement, Parcel parcel) {
		Intrinsics.checkNotNullParameter(measurement, "<this>");
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// Only the numeric value is stored, so readMeasurement must read at the matching position
		// and rebuilds the Energy from that double alone.
		parcel.writeDouble(((Number) measurement.getValue()).doubleValue());
	}

	public static Energy readMeasurement(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		return new Energy(parcel.readDouble());
	}

	// FLAG_IMMUTABLE is only added from API 23 on
	public static final PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");
		PendingIntent activity = PendingIntent.getActivity(
				context,
				requestCode,
				intent,
				Build.VERSION.SDK_INT < 23 ? 0x08000000 : (0x08000000 | PendingIntent.FLAG_IMMUTABLE));
		Intrinsics.checkNotNullExpressionValue(activity, "getActivity(context, requestCode, intent, flags)");
		return activity;
	}

	public static final PendingIntent getBroadcastPendingIntent(
			Context context,
			int requestCode,
			Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");
		PendingIntent broadcast = PendingIntent.getBroadcast(
				context,
				requestCode,
				intent,
				Build.VERSION.SDK_INT < 23 ? 0x08000000 : (0x08000000 | PendingIntent.FLAG_IMMUTABLE));
		Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(context, requestCode, intent, flags)");
		return broadcast;
	}

	/**
	 * Inclusive: true when the dates are equal as well as when the first is later.
	 */
	public static boolean isOnOrAfter(LocalDate localDateFrom, LocalDate date) {
		return localDateFrom.isEqual(date) || localDateFrom.isAfter(date);
	}

	/**
	 * Inclusive: true when the dates are equal as well as when the first is earlier.
	 */
	public static boolean isOnOrBefore(LocalDate localDateFrom, LocalDate date) {
		return localDateFrom.isEqual(date) || localDateFrom.isBefore(date);
	}

	/**
	 * Today in the device's zone. The meter reading state checks and the cost screen read "now"
	 * through an instance of this class.
	 */
	public LocalDate now() {
		return LocalDate.now();
	}

	/**
	 * Gives the contained value, or null for an empty Optional.
	 */
	public static final <T> T orNull(Optional<T> optional) {
		Intrinsics.checkNotNullParameter(optional, "<this>");
		return optional.orElse(null);
	}
}
