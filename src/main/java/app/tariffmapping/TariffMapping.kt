package app.tariffmapping

import app.mapping2.formatStartOfDay
import billing.Tariff
import billing.TariffPriceComponent
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteTariff
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteTariffPriceComponent

/**
 * A tariff as the App API takes it back in requests: the reverse of RemoteContractMapper's
 * tariffs, with dates at the start of their day.
 */
fun Tariff.toRemoteTariff(): RemoteTariff =
    RemoteTariff(
        productCode,
        name,
        validFrom?.let { formatStartOfDay(it) },
        validTo?.let { formatStartOfDay(it) },
        isPriceAdjustment,
        isEco,
        priceGuarantee,
        priceComponents.map { it.toRemoteTariffPriceComponent() }
    )

fun TariffPriceComponent.toRemoteTariffPriceComponent(): RemoteTariffPriceComponent =
    RemoteTariffPriceComponent(
        label,
        grossNetIndicator,
        valueUnit,
        value,
        validFrom?.let { formatStartOfDay(it) },
        validTo?.let { formatStartOfDay(it) },
        graduatedPriceFrom,
        graduatedPriceTo,
        vatRate
    )
