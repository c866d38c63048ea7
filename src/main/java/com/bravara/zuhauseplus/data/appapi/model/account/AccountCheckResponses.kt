package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep
import java.io.Serializable

// The results that the account events (ApiEventEmailTypeResult, ApiEventSalesPersonalDataValidation,
// ApiEventStreetNames, ApiEventValidateDeliveryAddress, ApiEventValidateProvider) carry. IncontrolApi
// has no call that returns them and nothing reads a field of them, so they hold none.

@Keep
class EmailTypeResponse : Serializable

@Keep
class PersonalDataValidationResponse : Serializable

@Keep
class StreetSearchResponse : Serializable

@Keep
class DeliveryAddressValidationResponse : Serializable

@Keep
class PreviousProviderValidationResponse : Serializable
