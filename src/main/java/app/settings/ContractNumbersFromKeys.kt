/*
 * Keeps only keys with the contract prefix and strips that prefix, which gives the distinct
 * contract numbers.
 */
package app.settings

internal val contractNumbersFromKeys = { allKeys: Set<String> ->
    allKeys
        .asSequence()
        .filter(contractKeyPredicate::invoke)
        .map(keyToContractNumber::invoke)
        .toSet()
}
