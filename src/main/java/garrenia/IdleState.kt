/*
 * Stateless singleton subtype of GarreNiaState with no data of its own.
 */
package garrenia

object IdleState : GarreNiaState()
