package billing

/**
 * @property title The title of the reason, if present
 * @property description The description of the reason, if present
 * @property linkText If there is a hyperlink, this is the text of it
 * @property linkTarget If there is a hyperlink, this is the URL it points to
 * @property showAmount Whether the amount should be included in the rendered text
 */
data class InstallmentSkipReason(
    val title: String?,
    val description: String?,
    val linkText: String?,
    val linkTarget: String?,
    val showAmount: Boolean
)
