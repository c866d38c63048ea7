/*
 * Maybe event callback that ignores the error, so an error or empty completion publishes empty.
 */
package app.userdata

import customer.model.UserData

internal class UserDataErrorEmitter(private val owner: UserDataRepositoryImpl) :
    (UserData?, Throwable?) -> Unit by({ data, _ -> owner.emitUserData(data) })
