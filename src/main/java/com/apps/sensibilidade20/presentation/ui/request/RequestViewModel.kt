/*
 * Backs the request screen. Init publishes the stored ticket count and a comment string from
 * remote config. It uses the same rewarded-ad flow as the raffles screen: the show callback saves
 * the ticket through saveTicket/getTicket and then runs the caller's callback. getToken suspends
 * on the Firebase Messaging token and logs it under a tag decoded at runtime from the companion's
 * XOR table. sentRequest submits a Request on viewModelScope.
 */
package com.apps.sensibilidade20.presentation.ui.request

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase
import com.apps.sensibilidade20.domain.usecase.request.SentRequestUseCase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class RequestViewModel @Inject constructor(
    private val sentRequestUseCase: SentRequestUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs,
    private val commentUseCase: CommentUseCase
) : ViewModel() {

    private val _ticketValue = MutableLiveData<Int>()
    val ticketValue: LiveData<Int> get() = _ticketValue

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> get() = _rewardedAdLoaded

    private val _commentDevice = MutableLiveData<String>()
    val commentDevice: LiveData<String> get() = _commentDevice

    init {
        // Both initial values use setValue, so construction must happen on the main thread.
        _ticketValue.value = preferencesHelper.getTicket()
        getRemoteConfig()
    }

    private fun getRemoteConfig() {
        _commentDevice.value = commentUseCase.invoke()
    }

    private fun updateTicket() {
        // The value saved is always 1, whatever the previous count was.
        val currentTicket = 1
        preferencesHelper.saveTicket(currentTicket)
        _ticketValue.postValue(preferencesHelper.getTicket())
    }

    fun getTicket(): Int {
        return preferencesHelper.getTicket()
    }

    /**
     * This must be called from a coroutine. await suspends until the Firebase task completes.
     */
    suspend fun getToken(): String {
        return try {
            val token = FirebaseMessaging.getInstance().token.await()
            // The tag comes from indices 0 to 4 of the table, decoded with the key shown, and is
            // never stored as a literal.
            Log.d(decodeString(0, 5, 28207), token)
            // A null result from the task becomes an empty string, so callers always receive a
            // non-null String.
            token ?: ""
        } catch (e: Exception) {
            // Any exception is logged as a decoded prefix followed by the exception's toString,
            // then turned into an empty string instead of being rethrown.
            Log.e(decodeString(0, 5, 28207), decodeString(5, 26, 25729) + e)
            ""
        }
    }

    fun loadRewardedAd(rewardedId: String) {
        loadRewardedAdUseCase.invoke(rewardedId) { isLoaded ->
            _rewardedAdLoaded.postValue(isLoaded)
        }
    }

    /**
     * Fire-and-forget: there is no success or failure signal, and the job is cancelled when the
     * ViewModel is cleared.
     */
    fun sentRequest(request: Request){
        viewModelScope.launch {
            sentRequestUseCase.invoke(request)
        }
    }

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase.invoke(activity) {
            // The ticket is updated before onRewardEarned, so the caller already sees the saved
            // value.
            updateTicket()
            onRewardEarned()
        }
    }

    companion object {
        // XOR-encoded string data
        private val encodedStrings = shortArrayOf(
            28283, 28224, 28228, 28234, 28225,
            25796, 25843, 25843, 25838, 25843, 25761, 25830, 25828, 25845, 25845, 25832, 25839, 25830, 25761,
            25845, 25838, 25834, 25828, 25839, 25787, 25761
        )

        /**
         * The end index is exclusive, so the length is end minus start. Each short is widened to
         * Int, XORed with key, and cast to Char; for example, start 0 and end 5 read indices 0 to
         * 4 into five chars. Indices outside the array, or start greater than end, throw.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
