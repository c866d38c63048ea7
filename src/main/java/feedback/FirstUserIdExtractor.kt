/*
 * Maps optional user data to its first active contract correspondence email address. It returns an
 * empty string when the data is absent or that list is empty.
 */
package feedback

import customer.model.UserData
import java.util.Optional

object FirstUserIdExtractor : (Optional<UserData>) -> String {
    override fun invoke(userData: Optional<UserData>): String {
        return when {
            !userData.isPresent -> ""
            else -> {
                val emailAddresses = userData.get().activeContractCorrespondenceEmailAddresses

                when (emailAddresses.isEmpty()) {
                    true -> ""
                    else -> emailAddresses[0]
                }
            }
        }
    }
}
