package app.mapping

import android.content.SharedPreferences
import android.util.SparseArray
import androidx.core.math.MathUtils
import app.interaction.AppComponent
import app.ui2.NonNullLiveData
import app.util.parseLocalDateTime
import billing.BillingData
import billing.BillingPeriod
import billing.Installment
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteBillingPeriod
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteInstallment
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Optional

/**
 * The merged helper that the tree imports under some twenty package names (the shrinker merged
 * these helpers into one class): as a function it maps the App API's installment plan to the
 * billing domain, as an instance it reads the Quatato admin overlay's interaction regions, and its
 * static members are the text, list, date and preference helpers its callers use.
 */
class CostCircleLegendItemStyleable : Function<List<RemoteInstallment>, List<Installment>> {

    /**
     * An installment without due date or amount fails the whole plan; a missing state counts as
     * not due.
     */
    override fun apply(remote: List<RemoteInstallment>): List<Installment> = remote.map {
        Installment(
            it.dueDate!!.parseLocalDateTime(),
            it.amountInEuro!!,
            it.outstandingAmountInEuro,
            it.payedAmountInEuro,
            it.isChangeable ?: false,
            it.balanceState ?: 0,
            it.skipReason?.toDomain()
        )
    }

    /**
     * The interaction region that the design-time session loaded for the name, or null while the
     * Quatato SDK is not initialized.
     */
    fun getResponse(interactionName: String?): InteractionRegionResponse? {
        val component = AppComponent.getInstance()
        if (!component.initialized || component.config == null) {
            return null
        }
        return component.getSession().regionCache.getRegion(interactionName)
    }

    fun findResponse(interactionName: String?): InteractionRegionResponse? = getResponse(interactionName)

    fun find(interactionName: String?): InteractionRegionResponse? = getResponse(interactionName)

    companion object {
        /**
         * The mEK sign-in's preferences (the encrypted store MekAuthManager sets up); LoginManager
         * keeps its login state in them.
         */
        @JvmStatic
        lateinit var preferences: SharedPreferences

        @JvmStatic
        val prefs: SharedPreferences
            get() = preferences

        @JvmStatic
        fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        /**
         * Null, empty and whitespace-only texts are blank.
         */
        @JvmStatic
        fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)

        /**
         * The values of a collection, map or sparse array read by reflection, as a list; anything
         * else gives an empty list.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toList(value: Any?): List<T> = when (value) {
            is Collection<*> -> ArrayList(value as Collection<T>)
            is Map<*, *> -> ArrayList(value.values as Collection<T>)
            is SparseArray<*> -> (0 until value.size()).map { value.valueAt(it) as T }
            else -> ArrayList()
        }

        /**
         * Writes the selected page into [currentScreen]; the same index is not written again, so
         * the pager, which follows currentScreen, is not moved in a loop.
         */
        @JvmStatic
        fun setCurrentScreen(currentScreen: NonNullLiveData<Int>, screenIndex: Int) {
            if (currentScreen.value != screenIndex) {
                currentScreen.value = screenIndex
            }
        }

        /**
         * A reminder fires at the start (00:00) of its day.
         */
        @JvmStatic
        fun toTriggerTime(date: LocalDate): LocalDateTime = date.atStartOfDay()

        /**
         * Each remote period becomes one BillingData; the dates arrive as epoch milliseconds (UTC),
         * a period without start or end fails the list.
         */
        @JvmStatic
        fun convertList(remote: List<*>): List<BillingData> = remote.map {
            it as RemoteBillingPeriod
            BillingData(
                BillingPeriod(
                    dateTime(it.dateFrom!!),
                    dateTime(it.dateTo!!),
                    it.contractNumber,
                    it.invoiceNumber,
                    Optional.ofNullable(it.invoiceDate).map { date -> dateTime(date).toLocalDate() },
                    Optional.ofNullable(it.dueDate).map { date -> dateTime(date).toLocalDate() },
                    it.totalAmount,
                    it.invoiceAmount,
                    it.discount,
                    it.documentNumber,
                    it.totalConsumption,
                    it.previousPeriodTotalConsumption,
                    it.documentId,
                    it.gasZustandszahl,
                    it.gasBrennwert,
                    it.storageRepositoryId
                )
            )
        }

        private fun dateTime(epochMillis: Long): LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC)
    }
}
