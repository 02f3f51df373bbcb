/*
 * Drives the premium request screen: it loads the device list once on creation, exposes a comment
 * string and the stored ticket count, forwards banner and rewarded ad calls to the ads classes,
 * and sends premium requests. Each result reaches the screen through StateFlow or LiveData
 * holders, which are set to Loading first and then to a final UiState. Watching a rewarded ad to
 * the end saves a ticket in Prefs and republishes the stored count. Log tags and messages are
 * rebuilt at runtime by the companion's decode.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.device.DeviceUseCase
import com.apps.sensibilidade20.domain.usecase.premium.RequestPremiumUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class RequestPremiumViewModel @Inject constructor(
    private val loadBannerUseCase: LoadBannerUseCase,
    private val adsManager: AdsManager,
    private val requestPremiumUseCase: RequestPremiumUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs,
    private val commentUseCase: CommentUseCase
): ViewModel() {
    /**
     * Holds a snapshot of the stored ticket count, written only in init and in updateTicket, so a
     * change made to Prefs elsewhere does not reach observers.
     */
    private val _ticketValue = MutableLiveData<Int>()
    /**
     * Starts as null, which observers can tell apart from Loading; resetUiStateDeviceList puts it
     * back to null.
     */
    private val _uiStateDeviceList = MutableStateFlow<UiState<List<Device>>?>(null)
    val uiStateDeviceList: StateFlow<UiState<List<Device>>?> = _uiStateDeviceList
    private val _uiStateRequest = MutableLiveData<UiState<Unit>>()
    val uiStateRequest: LiveData<UiState<Unit>>
        get() = _uiStateRequest
    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean>
        get() = _rewardedAdLoaded
    private val _commentDevice = MutableLiveData<String>()
    val commentDevice: LiveData<String>
        get() = _commentDevice

    /**
     * Reads Prefs on every access, unlike ticketValue, which only changes when it is published.
     */
    val ticket get() = preferencesHelper.ticket

    val ticketValue: LiveData<Int>
        get() = _ticketValue

    /**
     * Runs on the thread that creates the ViewModel; the direct value assignments here need the
     * main thread.
     */
    init {
        getDeviceList()
        _ticketValue.value = preferencesHelper.ticket
        getRemoteConfig()
    }

    //Methods
    private fun getDeviceList() {
        viewModelScope.launch {
            _uiStateDeviceList.value = UiState.Loading
            // Loading is set before fetching, so observers see it first; the device list, or the
            // error of a failed fetch, then replaces it.
            _uiStateDeviceList.value = fetchData {
                // first() takes only the first emission and then stops collecting, so later
                // changes to the device list are not seen.
                deviceUseCase.invoke().first()
            }
        }
    }

    private fun getRemoteConfig() {
        // Set with value rather than postValue, so this must run on the main thread, as it does
        // when called from init.
        _commentDevice.value = commentUseCase.invoke()
    }

    private fun onRewardedAdLoadResult(isLoaded: Boolean) {
        // postValue lets the ad loader report its result from any thread.
        _rewardedAdLoaded.postValue(isLoaded)
    }

    private fun updateTicket() {
        // The stored value is read back after saving, so observers get what Prefs actually holds
        // and not an assumed count.
        preferencesHelper.saveTicket(1)
        _ticketValue.postValue(preferencesHelper.ticket)
    }

    fun destroyBanner() {
        adsManager.destroyBanner()
    }

    /**
     * Suspends until the messaging token task completes and returns an empty string if the task
     * fails or yields null, so callers never get null.
     */
    suspend fun getToken(): String {
        val tag = decode(134, 139, 25457)
        return try {
            val token = FirebaseMessaging.getInstance().token.await()
            Log.d(tag, token)
            // Covers a null token, which the task result type allows.
            token ?: ""
        } catch (e: Exception) {
            Log.e(tag, "${decode(199, 220, 30878)}$e")
            ""
        }
    }

    fun loadBanner(container: ViewGroup) {
        loadBannerUseCase.invoke(container)
    }

    fun loadRewardedAd(rewardedId: String) {
        // The result arrives later through onRewardedAdLoadResult and is published on
        // rewardedAdLoaded.
        loadRewardedAdUseCase.invoke(rewardedId, ::onRewardedAdLoadResult)
    }

    fun pauseBanner() {
        adsManager.pauseBanner()
    }

    fun requestPremium(request: Request) {
        viewModelScope.launch {
            _uiStateRequest.value = UiState.Loading
            // fetchData turns the use case's outcome into a UiState, so a failure comes back as
            // Error rather than as a thrown exception.
            val result = fetchData { requestPremiumUseCase.invoke(request) }
            // Only final states are published
            when (result) {
                is UiState.Success -> _uiStateRequest.value = result
                is UiState.Error -> _uiStateRequest.value = result
                else -> {}
            }
        }
    }

    /**
     * Clears the last result, so an observer does not act on an old list again.
     */
    fun resetUiStateDeviceList() {
        _uiStateDeviceList.value = null
    }

    fun resumeBanner() {
        adsManager.resumeBanner()
    }

    /**
     * The callback runs only when the ad grants its reward; closing the ad early does not add a
     * ticket.
     */
    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase.invoke(activity) {
            // The ticket is saved before the caller's callback runs, so the ticket getter already
            // returns the new value inside onRewardEarned.
            updateTicket()
            onRewardEarned()
        }
    }

    private companion object {
        /**
         * Holds several masked texts end to end; each decode call picks its own range and key.
         */
        private val encodedStrings = shortArrayOf(8770, 8769, 8783, 8778, 8812, 8783, 8768, 8768, 8779, 8796, 8827,
            8797, 8779, 8813, 8783, 8797, 8779, 8061, 8056, 8047, 8017, 8061, 8050, 8061, 8059, 8057, 8046, 1980,
            1963, 1983, 1979, 1963, 1981, 1978, 1950, 1980, 1963, 1955, 1959, 1979, 1955, 1947, 1981, 1963, 1933,
            1967, 1981, 1963, 2372, 2373, 2390, 2377, 2371, 2373, 2421, 2387, 2373, 2403, 2369, 2387, 2373, 7348,
            7351, 7353, 7356, 7306, 7357, 7343, 7353, 7338, 7356, 7357, 7356, 7321, 7356, 7309, 7339, 7357, 7323,
            7353, 7339, 7357, 31, 4, 3, 27, 62, 9, 27, 13, 30, 8, 9, 8, 45, 8, 57, 31, 9, 47, 13, 31, 9, 2083, 2081,
            2102, 2101, 2102, 2081, 2102, 2109, 2096, 2102, 2080, 2075, 2102, 2111, 2083, 2102, 2081, 5078, 5082,
            5080, 5080, 5072, 5083, 5057, 5088, 5062, 5072, 5110, 5076, 5062, 5072, 25381, 25374, 25370, 25364,
            25375, 26179, 26177, 26188, 26188, 26112, 26196, 26191, 26112, 26119, 26194, 26181, 26195, 26197, 26189,
            26181, 26119, 26112, 26178, 26181, 26182, 26191, 26194, 26181, 26112, 26119, 26185, 26190, 26198, 26191,
            26187, 26181, 26119, 26112, 26199, 26185, 26196, 26184, 26112, 26179, 26191, 26194, 26191, 26197, 26196,
            26185, 26190, 26181, 32190, 32188, 32173, 32141, 32182, 32178, 32188, 32183, 32241, 32247, 32247, 32247,
            32240, 30939, 30956, 30956, 30961, 30956, 30910, 30969, 30971, 30954, 30954, 30967, 30960, 30969, 30910,
            30954, 30961, 30965, 30971, 30960, 30884, 30910, 26575, 26563, 26562, 26584, 26573, 26565, 26562, 26569,
            26590, -9922, -9943, -9925, -9939, -9922, -9944, -9943, -9944, -9979, -9944, 17385, 17406, 17386, 17390,
            17406, 17384, 17391, 27614, 27612, 27595, 27606, 27593, 27606, 27595, 27590, 26515, 26514, 26542, 26521,
            26507, 26525, 26510, 26520, 26553, 26525, 26510, 26514, 26521, 26520)

        // Decodes the XOR-masked text stored between start (inclusive) and end (exclusive)
        private fun decode(start: Int, end: Int, key: Int): String {
            // The output length equals end minus start, so decode(134, 139, ...) builds five
            // characters.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // Each stored short is combined with the key and turned into one character; there
                // is no range check, so bounds outside the array throw.
                chars[index] = (encodedStrings[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
