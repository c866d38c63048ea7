/*
 * Carries the submission id that later comment and score requests attach to.
 */
package survey

data class SubmissionResponse(
    val submissionId: String
)
