package app.meterreading4

import customer.model.UserData
import java.util.Optional

object UserDataUnwrapper : (Optional<UserData>) -> UserData {

    override fun invoke(optional: Optional<UserData>): UserData {
        // An empty Optional throws the exception supplied by ErrorSupplier(0).
        return optional.orElseThrow(ErrorSupplier(0)) as UserData
    }
}
