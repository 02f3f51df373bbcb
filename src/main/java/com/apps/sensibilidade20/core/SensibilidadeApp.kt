package com.apps.sensibilidade20.core

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.data.local.Prefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

import dagger.hilt.android.HiltAndroidApp

import java.util.Date

import kotlin.experimental.xor

@HiltAndroidApp(Application::class)
class SensibilidadeApp : Hilt_SensibilidadeApp(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private lateinit var appOpenAdManager: AppOpenAdManager
    private var currentActivity: Activity? = null

    /**
     * Prefs is assigned first because the ad manager reads prefs.subscription; MobileAds is
     * initialised before the process observer is added so a foreground event finds the SDK ready.
     */
    override fun onCreate() {
        super<Hilt_SensibilidadeApp>.onCreate()
        prefs = Prefs(applicationContext)
        registerActivityLifecycleCallbacks(this)
        createNotificationChannel()
        MobileAds.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Created last, yet onStart and onActivityStarted read it; this relies on those callbacks
        // being delivered after onCreate returns.
        appOpenAdManager = AppOpenAdManager()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = decodeString(0, 7, -6772)
            val channelId = decodeString(7, 21, -7899)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            // The service name is decoded at runtime, and the cast assumes it names the
            // notification service.
            val notificationManager = getSystemService(decodeString(21, 33, -5055)) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /** Inner class to manage Open App ads for the entire app */
    private inner class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
            private set

        private var isLoadingAd = false
        var isShowingAd = false

        private var loadTime: Long = 0

        /**
         * An ad counts as usable only while it is held and under four hours old; an older one is
         * treated as absent and gets replaced by the next load.
         */
        private val isAdAvailable: Boolean
            get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Four hours is 4 * 3600000 = 14400000 ms, compared against the wall clock captured in
            // onAdLoaded.
            return Date().time - loadTime < numHours * 3600000
        }

        fun loadAd(context: Context) {
            if (prefs.subscription) {
                Log.d(decodeFrom(adManagerData, 7, 20, 3925), decodeFrom(adManagerData, 20, 70, 12722))
                return
            }
            // Do not load ad if there is an unused ad or one is already loading
            if (isLoadingAd || isAdAvailable) {
                return
            }

            // Set before the asynchronous load so repeated calls return early; both callbacks
            // clear it, otherwise no further load would ever start.
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                context.getString(R.string.admob_app_open),
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Load time is stamped only on success, so the four-hour window starts
                        // from when the ad arrived rather than from when it was requested.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.d(
                            decodeFrom(loadCallbackData, 25, 38, 14512),
                            decodeFrom(loadCallbackData, 7, 25, 5427) + loadAdError.message
                        )
                    }
                })
        }

        /** Shows the ad if one isn't already showing, only logging when done. */
        fun showAdIfAvailable(activity: Activity) {
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowComplete() {
                        Log.d(
                            decodeFrom(defaultListenerData, 0, 13, -20297),
                            decodeFrom(defaultListenerData, 13, 29, -23817)
                        )
                    }
                }
            )
        }

        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            val tag = decodeFrom(adManagerData, 120, 133, -31492)
            // Subscribers skip the ad entirely but the listener is still called, so callers
            // waiting on it are never left hanging.
            if (prefs.subscription) {
                Log.d(tag, decodeFrom(adManagerData, 133, 193, -32566))
                onShowAdCompleteListener.onShowComplete()
                return
            }
            // While an ad is on screen the listener is not invoked here; the already-showing ad's
            // callback reports completion instead.
            if (isShowingAd) {
                Log.d(tag, decodeFrom(adManagerData, 193, 246, -32751))
                return
            }

            // With no usable ad the caller proceeds immediately, and a load is kicked off so one
            // may be ready for the next foreground.
            if (!isAdAvailable) {
                Log.d(tag, decodeFrom(adManagerData, 246, 300, -27266))
                onShowAdCompleteListener.onShowComplete()
                loadAd(activity)
                return
            }

            // The callback is attached before show so dismissal and failure events are not missed.
            appOpenAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        Log.d(decodeFrom(adCallbackData, 26, 39, 21463), decodeFrom(adCallbackData, 39, 71, 24404))
                        // An app open ad is single use, so it is dropped and a new one requested
                        // on both dismissal and failure to show.
                        appOpenAd = null
                        isShowingAd = false
                        onShowAdCompleteListener.onShowComplete()
                        loadAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.d(
                            decodeFrom(adCallbackData, 113, 126, -4122),
                            decodeFrom(adCallbackData, 78, 113, -10327) + adError.message
                        )
                        appOpenAd = null
                        isShowingAd = false
                        onShowAdCompleteListener.onShowComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.d(decodeFrom(adCallbackData, 155, 168, -9236), decodeFrom(adCallbackData, 168, 197, -1365))
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        Log.d(decodeFrom(adCallbackData, 0, 13, -5288), decodeFrom(adCallbackData, 13, 26, -9466))
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d(decodeFrom(adCallbackData, 126, 139, 22490), decodeFrom(adCallbackData, 139, 155, 21302))
                    }
                }
            // Flagged before show so onActivityStarted, fired for the ad's own activity, does not
            // overwrite currentActivity.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }
    }

    /** Callback invoked when showing an app open ad has finished or was skipped. */
    interface OnShowAdCompleteListener {
        fun onShowComplete()
    }


    /**
     * ActivityLifecycleCallback methods.
     */

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * While an ad is showing, the activity being started is not recorded as currentActivity.
     */
    override fun onActivityStarted(activity: Activity) {
        // Only track the current activity while no ad is showing, so it is not the ad's own activity.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Nothing is shown if no activity has started yet, such as on a cold start before the
        // first one is visible.
        currentActivity?.let { appOpenAdManager.showAdIfAvailable(it) }
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /** Public method to load an ad. */
    fun loadAd(activity: Activity) {
        appOpenAdManager.loadAd(activity)
    }

    /**
     * The short arrays are declared before FCM_CHANNEL_ID and TAG because companion properties
     * initialise in source order, and both of those are decoded from encodedData on first access
     * of the companion.
     */
    companion object {
        // Encoded string tables; declared first so they exist before the values decoded from them.
        private val encodedData = shortArrayOf(-6709,-6679,-6686,-6679,-6658,-6675,-6688,-7837,-7834,-7832,-7814,-7834,-7827,-7836,
            -7829,-7829,-7840,-7831,-7814,-7828,-7839,-5073,-5074,-5067,-5080,-5081,-5080,-5086,-5088,-5067,-5080,-5074,-5073,-1962,
            -1971,-1964,-1964,-2024,-1957,-1959,-1962,-1962,-1961,-1972,-2024,-1958,-1955,-2024,-1957,-1959,-1973,-1972,-2024,-1972,
            -1961,-2024,-1962,-1961,-1962,-2027,-1962,-1971,-1964,-1964,-2024,-1972,-1983,-1976,-1955,-2024,-1959,-1962,-1956,-1974,
            -1961,-1967,-1956,-2026,-1959,-1976,-1976,-2026,-1930,-1961,-1972,-1967,-1954,-1967,-1957,-1959,-1972,-1967,-1961,-1962,
            -1931,-1959,-1962,-1959,-1953,-1955,-1974,13635,13633,13654,13643,13652,13643,13654,13659,3459,3474,3474,3501,3474,3463,
            3468,3491,3462,3503,3459,3468,3459,3461,3463,3472,-20868,-20866,-20887,-20876,-20885,-20876,-20887,-20892,-26203,-26201,
            -26192,-26195,-26190,-26195,-26192,-26179,18220,18222,18233,18212,18235,18212,18233,18228,21866,21864,21887,21858,21885,
            21858,21887,21874,-29781,-29783,-29762,-29789,-29764,-29789,-29762,-29773,-16528,-16591,25535,25533,25514,25527,25512,
            25527,25514,25511,24675,24690,24690,24653,24690,24679,24684,24643,24678,24655,24675,24684,24675,24677,24679,24688,-8883,
            -8881,-8872,-8891,-8870,-8891,-8872,-8875,25449,25451,25466,25423,25470,25470,25442,25447,25453,25455,25466,25447,25441,
            25440,25421,25441,25440,25466,25451,25462,25466,25382,25376,25376,25376,25383,-17644,-17652,-17643,-17634,-17655,-29097,
            -29114,-29114,-29063,-29114,-29101,-29096,-29065,-29102,-29061,-29097,-29096,-29097,-29103,-29101,-29116,-28582,-28584,
            -28593,-28590,-28595,-28590,-28593,-28606,-30997,-30998,-31017,-30996,-30997,-30989,-31035,-31008,-31033,-30997,-30999,
            -30988,-31000,-31007,-30992,-31007,-31032,-30995,-30985,-30992,-31007,-30998,-31007,-30986,-31457,-31474,-31474,-31439,
            -31474,-31461,-31472,-31425,-31462,-31437,-31457,-31472,-31457,-31463,-31461,-31476,27349,27344,27358,27340,27344,27355,
            27346,27357,27357,27350,27359,27340,27354,27351,25287,25331,25291,25338,25338,25318,25315,25321,25323,25342,25315,25317,
            25316)

        private val adManagerData = shortArrayOf(10710,10714,10715,10689,10704,10701,10689,3864,3884,3860,3877,3877,3897,
            3900,3894,3892,3873,3900,3898,3899,12766,12765,12755,12758,12787,12758,12680,12690,12775,
            12737,12759,12736,12690,12763,12737,12690,12737,12743,12752,12737,12753,12736,12763,12752,
            12759,12758,12702,12690,12764,12765,12690,12755,12758,12737,12690,12741,12763,12766,12766,
            12690,12752,12759,12690,12766,12765,12755,12758,12759,12758,12700,13338,13325,13329,13332,
            13340,13392,13398,13398,13398,13393,-30715,-30713,-30704,-30707,-30702,-30707,-30704,
            -30691,-31822,-31824,-31833,-31814,-31835,-31814,-31833,-31830,-17891,-17892,-17887,-17894,
            -17891,-17915,-17869,-17898,-17871,-17891,-17889,-17918,-17890,-17897,-17914,-17897,-17858,
            -17893,-17919,-17914,-17897,-17892,-17897,-17920,-31567,-31611,-31555,-31604,-31604,-31600,
            -31595,-31585,-31587,-31608,-31595,-31597,-31598,-32583,-32606,-32603,-32579,-32629,-32594,
            -32637,-32596,-32629,-32580,-32597,-32605,-32602,-32597,-32600,-32602,-32593,-32528,-32534,
            -32609,-32583,-32593,-32584,-32534,-32605,-32583,-32534,-32583,-32577,-32600,-32583,-32599,
            -32584,-32605,-32600,-32593,-32594,-32538,-32534,-32604,-32603,-32534,-32597,-32594,-32583,
            -32534,-32579,-32605,-32602,-32602,-32534,-32600,-32593,-32534,-32583,-32606,-32603,-32579,
            -32604,-32540,-32670,-32647,-32642,-32666,-32688,-32651,-32680,-32649,-32688,-32665,-32656,
            -32648,-32643,-32656,-32653,-32643,-32652,-32725,-32719,-32699,-32647,-32652,-32719,-32656,
            -32671,-32671,-32719,-32642,-32671,-32652,-32641,-32719,-32656,-32651,-32719,-32648,-32670,
            -32719,-32656,-32643,-32669,-32652,-32656,-32651,-32664,-32719,-32670,-32647,-32642,-32666,
            -32648,-32641,-32650,-27379,-27370,-27375,-27383,-27329,-27366,-27337,-27368,-27329,-27384,
            -27361,-27369,-27374,-27361,-27364,-27374,-27365,-27324,-27298,-27350,-27370,-27365,-27298,
            -27361,-27378,-27378,-27298,-27375,-27378,-27365,-27376,-27298,-27361,-27366,-27298,-27369,
            -27379,-27298,-27376,-27375,-27382,-27298,-27385,-27365,-27382,-27298,-27380,-27365,-27361,
            -27366,-27385,-27312,-27312,-27312)

        private val loadCallbackData = shortArrayOf(2292,2289,2256,2279,2279,2298,2279,5468,5469,5490,5463,5493,5458,5466,
            5471,5462,5463,5479,5468,5503,5468,5458,5463,5385,5395,14589,14537,14577,14528,14528,14556,
            14553,14547,14545,14532,14553,14559,14558,31141,31136)

        private val defaultListenerData = shortArrayOf(-20230,-20274,-20234,-20281,-20281,-20261,-20258,-20268,-20266,-20285,-20258,
            -20264,-20263,-23912,-23911,-23900,-23905,-23912,-23936,-23884,-23912,-23910,-23929,-23909,
            -23918,-23933,-23918,-23859,-23849)

        private val adCallbackData = shortArrayOf(-5355,-5343,-5351,-5336,-5336,-5324,-5327,-5317,-5319,-5332,-5327,-5321,
            -5322,-9367,-9368,-9401,-9374,-9403,-9366,-9361,-9371,-9363,-9373,-9374,-9412,-9434,21402,
            21422,21398,21415,21415,21435,21438,21428,21430,21411,21438,21432,21433,24379,24378,24341,
            24368,24336,24381,24359,24377,24381,24359,24359,24369,24368,24338,24353,24376,24376,24327,
            24375,24358,24369,24369,24378,24343,24379,24378,24352,24369,24378,24352,24430,24436,-8224,
            -8219,-8252,-8205,-8205,-8210,-8205,-10298,-10297,-10264,-10291,-10257,-10296,-10304,-10299,
            -10292,-10291,-10243,-10298,-10246,-10303,-10298,-10274,-10257,-10276,-10299,-10299,-10246,
            -10294,-10277,-10292,-10292,-10297,-10262,-10298,-10297,-10275,-10292,-10297,-10275,-10349,
            -10359,-4181,-4193,-4185,-4202,-4202,-4214,-4209,-4219,-4217,-4206,-4209,-4215,-4216,22423,
            22435,22427,22442,22442,22454,22451,22457,22459,22446,22451,22453,22452,21337,21336,21367,
            21330,21375,21339,21318,21316,21331,21317,21317,21343,21337,21336,21260,21270,-9311,-9323,
            -9299,-9316,-9316,-9344,-9339,-9329,-9331,-9320,-9339,-9341,-9342,-1340,-1339,-1302,-1329,
            -1288,-1341,-1340,-1316,-1330,-1329,-1299,-1314,-1337,-1337,-1288,-1336,-1319,-1330,-1330,
            -1339,-1304,-1340,-1339,-1313,-1330,-1339,-1313,-1391,-1397)

        /**
         * Set in onCreate before anything reads it; the ad manager checks subscription on every
         * load and show, so touching it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var prefs: Prefs
        val FCM_CHANNEL_ID: String = decodeString(294,308,27283)
        private val TAG: String = decodeString(308,321,25226)

        /**
         * Each char is the stored short XORed with the low 16 bits of key, over the half-open
         * range start until end; end equal to start gives an empty string, and end before start
         * throws on the negative array size.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val decodedChars = CharArray(end - start)
            for (i in start until end) {
                decodedChars[i - start] = (encodedData[i] xor key.toShort()).toChar()
            }
            return String(decodedChars)
        }

        /**
         * Same XOR scheme as decodeString, but reads from the given table, so one helper serves
         * every per-purpose array.
         */
        private fun decodeFrom(data: ShortArray, start: Int, end: Int, key: Int): String {
            val decodedChars = CharArray(end - start)
            for (i in start until end) {
                decodedChars[i - start] = (data[i] xor key.toShort()).toChar()
            }
            return String(decodedChars)
        }

    }
}
