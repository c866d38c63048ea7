/*
 * Singleton menu action with no payload, unlike OnClickMenuOption.
 */
package personalmenu

object PersonalMenuDismissAction : PersonalMenuAction()
