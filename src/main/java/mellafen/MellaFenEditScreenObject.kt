/*
 * Another stateless singleton MellaFenEditEvent with no fields of its own.
 */
package mellafen

object MellaFenEditScreenObject : MellaFenEditEvent()
