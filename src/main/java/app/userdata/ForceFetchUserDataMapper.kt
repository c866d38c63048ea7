/*
 * Converts a network-only UserDataResponse into domain UserData through the repository's
 * userDataMapper.
 */
package app.userdata

import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import customer.model.UserData

internal class ForceFetchUserDataMapper(private val owner: UserDataRepositoryImpl) :
    (UserDataResponse) -> UserData by({ owner.userDataMapper.toDomainUser(it) })
