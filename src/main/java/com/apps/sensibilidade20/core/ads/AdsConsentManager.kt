package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

// Gerencia o consentimento de anúncios via User Messaging Platform do Google
@Singleton
class AdsConsentManager @Inject constructor(
    @param:ApplicationContext context: Context
) {
    /**
     * Obtained once from the application context, so the status reflects what the platform has
     * stored across launches, not just this session.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    // Verifica se o app já pode carregar anúncios com base nas preferências salvas
    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    // Dispara o fluxo completo: solicita atualização das informações de consentimento e apresenta o formulário se necessário
    fun gatherConsent(activity: Activity, onConsentCompleted: (canRequestAds: Boolean, error: String?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()

        // The form step runs only after the info update succeeds; on a request failure the
        // callback always reports false, even if consent was stored earlier.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // canRequestAds is read after the form closes, so a dismissed or failed form can
                // still report true from earlier consent; the error is null on success.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentCompleted(consentInformation.canRequestAds(), formError?.message)
                }
            },
            { requestError ->
                onConsentCompleted(false, requestError.message)
            }
        )
    }

    // Indica se o app tem obrigação de expor opções de privacidade ao usuário
    fun isPrivacyOptionsRequired(): Boolean {
        // Any status other than REQUIRED, including the unknown status before an update, yields
        // false.
        return consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    // Abre o formulário de privacidade para o usuário alterar suas preferências de consentimento
    fun showPrivacyOptionsForm(activity: Activity, onDismissed: (error: String?) -> Unit) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onDismissed(formError?.message)
        }
    }
}
