package link

/**
 * Told of a click on a clickable [LinkModel].
 */
fun interface LinkClickListener {
    fun onLinkClicked(link: LinkModel)
}
