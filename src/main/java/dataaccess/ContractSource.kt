/*
 * Contract for reading an invoice reading, optional contract details, the contract id and the
 * customer container.
 */
package dataaccess

import app.contract3.DalmeZoState
import app.contract3.ContractContainer
import app.meter.MeterReading

interface ContractSource {
    abstract fun fetchInvoice(invoiceId: String): MeterReading

    abstract val contractDetails: DalmeZoState?

    abstract fun getContractId(): String

    abstract val customer: ContractContainer


}
