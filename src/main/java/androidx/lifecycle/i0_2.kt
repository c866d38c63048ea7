package androidx.lifecycle

import android.content.Context
import android.os.Parcel
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.contract3.Contract
import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meterreading4.LatestReadingFinder
import app.scheduling.SchedulerProvider
import billing.CostEvaluation
import com.bravara.zuhauseplus.model.meter.MellaFen
import io.reactivex.rxjava3.core.Single
import android.content.res.ColorStateList
import java.io.Closeable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Collections
import java.util.Optional
import navigation.Backstack
import navigation.StateChange

/**
 * The app's own small helpers that the shrinker merged into this package: rounding and cost
 * evaluation, list/map helpers, LiveData combinators, view helpers for bindings, Room and parcel
 * conversions of dates, and the hidden-string handles [K] and [L].
 */
object i0_2 {

    /**
     * Makes [keys] the whole history of [backstack] (the last one on top), replacing what it held.
     */
    @JvmStatic
    fun c0(backstack: Backstack, vararg keys: Any) {
        backstack.setHistory(keys.asList(), StateChange.REPLACE)
    }

    /** Rounds to the nearest whole number (half up); NaN can't be rounded and throws. */
    @JvmStatic
    fun f0(value: Double): Int {
        if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return when {
            value > Int.MAX_VALUE -> Int.MAX_VALUE
            value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }

    /** Rounds to the nearest whole number as a Long (half up); NaN throws. */
    @JvmStatic
    fun g0(value: Double): Long {
        if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return Math.round(value)
    }

    /**
     * A refund or an even result (difference >= 0) is GOOD; a shortfall is WARNING while it stays
     * below the high-shortfall threshold and BAD from the threshold on. Without a threshold every
     * shortfall is a WARNING.
     */
    @JvmStatic
    fun o(difference: Double, highShortfallThreshold: Double?): CostEvaluation = when {
        difference >= 0.0 -> CostEvaluation.GOOD
        highShortfallThreshold == null || -difference < highShortfallThreshold -> CostEvaluation.WARNING
        else -> CostEvaluation.BAD
    }

    /** Natural order with nulls first. */
    @JvmStatic
    fun <T : Comparable<*>> u(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }

    /** The latest date of the list, empty for an empty list. */
    @JvmStatic
    fun B(dates: List<LocalDate?>): Optional<LocalDate> =
        Optional.ofNullable(dates.filterNotNull().maxOrNull())

    @JvmStatic
    fun <T> R(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <T> S(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()

    /** A read-only list: the shared empty list, a singleton list or the list itself. */
    @JvmStatic
    fun <T> Y(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list[0])
        else -> list
    }

    /** Index of the last element, -1 for an empty list. */
    @JvmStatic
    fun E(list: List<*>): Int = list.size - 1

    /** A map with the one entry of the given map. */
    @JvmStatic
    fun <K, V> A0(map: Map<out K, V>): Map<K, V> =
        map.entries.iterator().next().let { Collections.singletonMap(it.key, it.value) }

    /** Capacity of a hash map that holds expectedSize entries without growing. */
    @JvmStatic
    fun U(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun w0(): Nothing = throw ArithmeticException("Count overflow has happened.")

    @JvmStatic
    fun x0(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Adds [other] to the suppressed exceptions of [exception], unless they are the same. */
    @JvmStatic
    fun i(exception: Throwable, other: Throwable) {
        if (exception !== other) exception.addSuppressed(other)
    }

    /** Closes [closeable] after a block that ended with [cause] (null if it ended normally). */
    @JvmStatic
    fun r(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** Room: a date-time stored as epoch milliseconds (UTC); null stays null. */
    @JvmStatic
    fun C(dateTime: LocalDateTime?): Long? = dateTime?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

    /** Room: the reverse of [C]. */
    @JvmStatic
    fun z0(epochMillis: Long?): LocalDateTime? =
        epochMillis?.let { LocalDateTime.ofEpochSecond(Math.floorDiv(it, 1000L), (Math.floorMod(it, 1000L) * 1_000_000).toInt(), ZoneOffset.UTC) }

    /** The latest of the meter readings (the first one on equal dates), empty for none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(readings: List<*>): Optional<MeterReading> = LatestReadingFinder(readings as List<MeterReading>)

    /**
     * The problematic reading dates of the contract: its number with the date (ISO) of its latest
     * reading when that one is not plausible, else with no date.
     */
    @JvmStatic
    fun G(contract: Contract, latestReading: MeterReading?): Map<String, Set<String>> =
        mapOf(contract.contractNumber.orEmpty() to setOfNotNull(latestReading?.takeIf { !it.isPlausible }?.date?.toString()))

    /** The readings loaded for the contract (null when the user data doesn't hold it), as loaded. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun H(contract: ContractContainer?, readings: List<MeterReading>): List<MeterReading> = readings

    /**
     * The counter records of an offline reading that belong to the meter's counters: those whose
     * OBIS code is among [obisCodes]; all records when the meter's counters are not known (null).
     */
    @JvmStatic
    fun J(records: List<MellaFen>, obisCodes: Set<String>?): List<MellaFen> =
        if (obisCodes == null) records else records.filter { it.obisCode in obisCodes }

    /** Parcel: writes a date (null allowed); read back with [v]. */
    @JvmStatic
    fun F0(date: LocalDate?, parcel: Parcel) {
        parcel.writeSerializable(date)
    }

    @JvmStatic
    fun v(parcel: Parcel): LocalDate = parcel.readSerializable() as LocalDate

    /** LiveData of [mapper] applied to every value of [source]. */
    @JvmStatic
    fun <X, Y> T(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source) { value = mapper(it) } }

    @JvmStatic
    fun <X, Y> V(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = T(source, mapper)

    /** LiveData of [combiner] over the latest values of both sources, once both have one. */
    @JvmStatic
    fun <A, B, Y> W(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> Y): LiveData<Y> =
        MediatorLiveData<Y>().apply {
            val update = Observer<Any?> {
                val a = first.value
                val b = second.value
                if (a != null && b != null) value = combiner(a, b)
            }
            addSource(first, update)
            addSource(second, update)
        }

    /** Observes on the main scheduler and hands every error to [onError] before passing it on. */
    @JvmStatic
    fun <T : Any> y(source: Single<T>, schedulerProvider: SchedulerProvider, onError: (Throwable) -> Unit): Single<T> =
        source.observeOn(schedulerProvider.getMainScheduler()).doOnError { onError(it) }

    /** Sets the text colour from a colour resource; null leaves the colour as it is. */
    @JvmStatic
    fun o0(view: TextView, colorRes: Int?) {
        if (colorRes != null) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Shows [html] as formatted text. */
    @JvmStatic
    fun l0(view: TextView, html: String?) {
        view.text = if (html == null) null else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun i0(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun j0(view: View, color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Sets the view's height in pixels. */
    @JvmStatic
    fun k0(view: View, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    /**
     * Sets the view's height as a share (0 to 1) of its ConstraintLayout parent, as a bar of a
     * diagram; a view outside a ConstraintLayout keeps its height.
     */
    @JvmStatic
    fun k0(view: View, heightPercent: Float) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.height = 0
        params.matchConstraintPercentHeight = heightPercent
        view.layoutParams = params
    }

    /** Takes the focus from [view] and hides the keyboard. */
    @JvmStatic
    fun s(view: View) {
        view.clearFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives [group] exactly [count] children: missing ones are made by the factories, extra ones removed. */
    @JvmStatic
    fun t0(
        group: ViewGroup,
        count: Int,
        viewFactory: (Context) -> View,
        layoutParamsFactory: (Context) -> ViewGroup.LayoutParams
    ) {
        while (group.childCount > count) group.removeViewAt(group.childCount - 1)
        while (group.childCount < count) {
            group.addView(viewFactory(group.context), layoutParamsFactory(group.context))
        }
    }

    /** Hidden string: an opaque text made from the handle (never decoded). */
    @JvmStatic
    fun K(handle: Long): String = "hidden:" + java.lang.Long.toHexString(handle)

    /** Hidden string from a table: the same opaque text, the table is not read. */
    @JvmStatic
    fun L(handle: Long, @Suppress("UNUSED_PARAMETER") table: Any?): String = K(handle)
}
