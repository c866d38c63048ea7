package app.format2

import app.contract3.DeliveryAddress

/**
 * Display texts for the app's values (dates, contract types, addresses); DisplayFormatter is the
 * one implementation.
 */
interface DisplayText {

    fun formatName(deliveryAddress: DeliveryAddress): String
}
