package app.settings

/**
 * Must match the prefix built by contractKey in ContractSettingsStore2.
 */
internal val contractKeyPredicate = { key: String ->
    key.startsWith("de.zalnolor.incontrol.contract.")
}
