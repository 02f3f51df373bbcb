/*
 * Copies a domain ID's ids, unchanged, into an IDDto from the remote data layer.
 */
package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.remote.dto.IDDto
import com.apps.sensibilidade20.domain.model.ID

object IDMapper {

    fun toDatabase (model: ID) : IDDto {
        return IDDto(
            ids = model.ids
        )
    }

}
