/*
 * Keeps only the answer's submission id; a null answer or id throws NullPointerException instead
 * of returning null.
 */
package survey

import com.bravara.zuhauseplus.data.zenloop.SubmissionResponseEntity

object SubmissionResultMapper :
    (SubmissionResponseEntity) -> SubmissionResponse? {

    override fun invoke(entity: SubmissionResponseEntity): SubmissionResponse? {
        return SubmissionResponse(entity.answer!!.submissionId!!)
    }

}
