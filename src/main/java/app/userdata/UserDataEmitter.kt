/*
 * Success callback that publishes remotely fetched UserData as the repository's current value.
 */
package app.userdata

import customer.model.UserData

internal class UserDataEmitter(private val owner: UserDataRepositoryImpl) :
    (UserData) -> Unit by({ data -> owner.emitUserData(data) })
