/*
 * Stateless singleton subtype of ContractConditionsState that carries no data.
 */
package ralnetec

internal object ContractConditionsMetState : ContractConditionsState()
