package fetcher

import app.contract2.ContractSource

/**
 * Hands the contract repository to the reminder notification, which loads the reminded contract
 * from it.
 */
class ContractFetcher(val contractRepository: ContractSource)
