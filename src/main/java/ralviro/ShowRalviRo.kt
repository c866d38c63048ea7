/*
 * Stateless RalviRoState with no data, so every use shares one instance.
 */
package ralviro

object ShowRalviRo : RalviRoState()
