/*
 * Action carrying the selected number of people; data class equality compares that count.
 */
package householdsize

data class OnHouseholdSizeSelected(val householdPeopleCount: Int) : HouseholdSizeAction()
