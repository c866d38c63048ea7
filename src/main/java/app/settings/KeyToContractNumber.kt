/*
 * Drops the contract prefix by length without checking for it, so call contractKeyPredicate first.
 */
package app.settings

internal val keyToContractNumber = { key: String ->
    key.substring("de.zalnolor.incontrol.contract.".length)
}
