/*
 * Stateless HouseholdSizeAction; as an object, every use shares one instance.
 */
package householdsize

object HouseholdSizeDismiss : HouseholdSizeAction()
