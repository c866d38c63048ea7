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
     * The score request follows the comment request (andThen).
     */
    override fun invoke(result: SubmissionResponse): Completable {
        return surveyService.zenloopRepository.addUserComment(userComment, result.submissionId)
            .andThen(
                surveyService.zenloopRepository.addSatisfactionScore(
                    satisfactionScore,
                    result.submissionId,
                    additionalQuestionId
                )
            )
    }

}
