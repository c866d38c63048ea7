package app.entry.effects

/**
 * Base of the actions that go with a rerun of the entry setup (EntryMainActivityViewModel
 * handleDeviceSetup): Skip, SuccessRegistration, EditRegistration, ContractAdded.
 */
abstract class EntryAction
