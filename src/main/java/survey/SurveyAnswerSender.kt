package survey

import io.reactivex.rxjava3.core.Completable


/**
 * Bietet eine Methode zum Senden von Umfageantworten.
 */
internal class SurveyAnswerSender(
    private val surveyService: SurveyService,
    private val satisfactionScore: String,
    private val userComment: String,
    private val additionalQuestionId: String
) :
    (SubmissionResponse) -> Completable {

    /**
     * Both the comment and the score request are attached to the submission id carried by result.
     * The score request is combined with the comment request via c.
     */
    override fun invoke(result: SubmissionResponse): Completable {
        return surveyService.zenloopRepository.addUserComment(userComment, result.submissionId)
            .c(
                surveyService.zenloopRepository.addSatisfactionScore(
                    satisfactionScore,
                    result.submissionId,
                    additionalQuestionId
                )
            )
    }

}
