package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse

/**
 * The API error of ApiEventCreateBillingPeriod; nothing reads more than the ApiResponse fields.
 */
@Keep
class InvoiceErrorResponse : ApiResponse()
