/*
 * A stateless singleton MellaFenEditEvent; every use is the same instance.
 */
package mellafen

object FinishActivityScreenObject : MellaFenEditEvent()
