/*
 * Flattens the unwrapped part of a settings entity into SurveySettings. Only the first additional
 * question is used, for both its id and its question text.
 */
package survey

import com.bravara.zuhauseplus.data.zenloop.SurveySettingsEntity

/**
 * Bietet eine Methode zum Mappen von SurveySettingsEntity auf SurveySettings.
 */
internal object SurveySettingsEntityMapper :
    (SurveySettingsEntity) -> SurveySettings? {

    override fun invoke(entity: SurveySettingsEntity): SurveySettings? {
        return entity.let {
            // Any null field throws NullPointerException, and an empty additionalQuestions list
            // throws IndexOutOfBoundsException, so null is never returned despite the nullable
            // type. The first !! smart-casts unwrapped, which is why later fields read it without
            // !!.
            SurveySettings(
                surveyId = it.unwrapped!!.surveyId!!,
                additionalQuestionId = it.unwrapped.additionalQuestions!![0].id!!,
                npsQuestion = it.unwrapped.npsQuestion!!,
                minScoreLabel = it.unwrapped.minScoreLabel!!,
                maxScoreLabel = it.unwrapped.maxScoreLabel!!,
                commentRequest = it.unwrapped.commentRequest!!,
                additionalQuestion = it.unwrapped.additionalQuestions[0].question!!,
                successMessage = it.unwrapped.successMessage!!
            )
        }
    }

}
