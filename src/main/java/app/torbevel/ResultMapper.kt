/*
 * Wraps a loaded condition result set, with the campaign id given at construction, into a Success
 * result.
 */
package app.torbevel

import campaign.ConditionResultSet

internal class ResultMapper(
    private val campaignId: String
) : (ConditionResultSet) -> WelvaVioInteractor.WelvaVioResult {
    override fun invoke(resultSet: ConditionResultSet): WelvaVioInteractor.WelvaVioResult {
        return WelvaVioInteractor.WelvaVioResult.Success(campaignId, resultSet)
    }
}
