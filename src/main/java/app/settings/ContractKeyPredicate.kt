package app.settings

/**
 * Must match the prefix built by contractKey in ContractSettingsStore.
 */
internal val contractKeyPredicate = { key: String ->
    key.startsWith("de.zalnolor.incontrol.contract.")
}
