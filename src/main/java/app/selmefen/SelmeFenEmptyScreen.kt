/*
 * Stateless singleton SelmeFenEvent subclass with no data, so all references are identical.
 */
package app.selmefen

object SelmeFenEmptyScreen : SelmeFenEvent()
