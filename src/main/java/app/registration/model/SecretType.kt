package app.registration.model

/**
 * Type for the secret question.
 */
enum class SecretType {

    /**
     * IBAN bank account number
     */
    IBAN,

    /**
     * Birthday of customer
     */
    BIRTHDAY,

    /**
     * Zip code
     */
    ZIP

}
