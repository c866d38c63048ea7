/*
 * Magazine action that carries a message id, a body URL, and the user's id and password.
 */
package app.magazine

data class ShowMessageInWebView(
    val messageId: String,
    val messageBodyUrl: String,
    val userId: String,
    val userPassword: String
) : MagazineDetailAction()
