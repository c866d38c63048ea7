/*
 * Success callback that publishes force-fetched UserData as the repository's current value.
 */
package app.userdata

import customer.model.UserData

internal class ForceUserDataEmitter(private val owner: UserDataRepositoryImpl) :
    (UserData) -> Unit by({ data ->
        owner.emitUserData(data)
    })
