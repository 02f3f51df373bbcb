package com.apps.sensibilidade20.domain.usecase.phone

import android.content.Context
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.MainModels
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The phone brands shown on the home screen, from the app's own data (res/values/arrays.xml). */
class GetPhoneModelsUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): List<MainModels> =
        context.resources.getStringArray(R.array.phone_models).map { MainModels(title = it) }
}
