/*
 * Builds the remote RequestDto from a domain Request by copying model, device, language and
 * country, token and dpi without any conversion.
 */
package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.remote.dto.RequestDto
import com.apps.sensibilidade20.domain.model.Request

object RequestMapper {

    fun toDatabase(model: Request) : RequestDto {
        return RequestDto(
            model = model.model,
            device = model.device,
            languageAndCountry = model.languageAndCountry,
            token = model.token,
            dpi = model.dpi
        )
    }

}
