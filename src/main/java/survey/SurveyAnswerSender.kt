package survey

import kn.b_2

/**
 * Bietet eine Methode zum Senden von Umfageantworten.
 */
internal class SurveyAnswerSender(
    private val surveyService: SurveyService,
    private val satisfactionScore: String,
    private val userComment: String,
    private val additionalQuestionId: String
) :
    (SubmissionResponse) -> b_2 {

    /**
     * Both the comment and the score request are attached to the submission id carried by result.
     * The score request is combined with the comment request via c.
     */
    override fun invoke(result: SubmissionResponse): b_2 {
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
