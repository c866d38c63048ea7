package survey

/**
 * Only exposes zenloopRepository. SurveyAnswerSender reaches the repository through it.
 */
class SurveyService(
        val zenloopRepository: ZenloopRepository
) {}
