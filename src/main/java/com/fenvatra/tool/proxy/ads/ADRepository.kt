/*
 * Keeps the ad objects for one ad slot and counts their shows and clicks in CounterStore. On
 * construction it registers itself in AdConfigRegistry's repository list and takes its id and show
 * setting from the matching config entry. loadAd starts a fetch coroutine chosen by the VPN state.
 * showAd falls back from this slot's sharedAd to its cachedAd and then to the registry's backup
 * interstitial, and hands the chosen ad to showLoadedAd. showNative inflates a layout and redraws
 * it through liveData, which recordShow and clearAd update, so both must run on the main thread.
 */
package com.fenvatra.tool.proxy.ads

import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.mirevel.AdConfigRegistry
import app.mirevel.AdLiveDataSupplier
import app.mirevel.AdLoader
import app.mirevel.AdResultCoroutine2
import app.mirevel.AdResultFetcher
import app.mirevel.AdScopeErrorHandlerB
import app.mirevel.AdScopeErrorHandlerC
import app.mirevel.AdShowCallback
import app.mirevel.NativeAdLoadedCallback
import app.mirevel.NativeAdShowBlock
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.i20
import connection.VpnConnectionState
import com.hub.key.fast.vpn.databinding.PowerNativeLBinding
import com.hub.key.fast.vpn.databinding.PowerNativeSBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.storage.CounterStore
import app.vpn.VpnState

/**
 * T is the type of the held ad objects. referValue "on" always allows showing, "off" never does,
 * and any other value defers to the stored REFER_VALUE flag.
 */
class ADRepository<T>(
    @JvmField
    val adTag: String,
    @JvmField
    val adSlot: Int,
    @JvmField
    var referValue: String = "refer",
    @JvmField
    val enabledByDefault: Boolean = false,
    @JvmField
    val forceRefresh: Boolean = false,
    @JvmField
    val loadIp: String = ""
) {
    /** AdConfigRegistry's form: a null refer value keeps the default; mask marks the defaulted arguments. */
    constructor(adTag: String, adSlot: Int, referConfig: String?, enabledByDefault: Boolean, forceRefresh: Boolean, mask: Int) :
        this(adTag, adSlot, referConfig ?: "refer", enabledByDefault, forceRefresh)

    var job: Job? = null
    /**
     * This is the fallback ad: it is shown with shared=false only when no shared ad is ready, and
     * clearAd(false) empties it.
     */
    @JvmField
    var cachedAd: T? = null
    /**
     * showAd prefers this ad over cachedAd and shows it with shared=true, and clearAd(true)
     * empties it.
     */
    @JvmField
    var sharedAd: T? = null
    /**
     * showLoadedAd and recordShow set this, and clearAd resets it. While it is true, showAd shows
     * nothing and just calls onDismissed.
     */
    @JvmField
    var isShowing: Boolean = false
    /**
     * This flag gates showNative's liveData observer, and the code here only ever writes false to
     * it.
     */
    @JvmField
    var isStopped: Boolean = false
    /**
     * This stays empty unless a config entry with this adTag is found.
     */
    @JvmField
    var adId = ""
    /**
     * recordShow and clearAd set this repository as the value, which wakes every observer that
     * showNative registered.
     */
    val liveData: MutableLiveData<ADRepository<T>> by lazy(AdLiveDataSupplier(this))

    init {
        // The contains check keeps this instance from entering the shared list twice.
        if (AdConfigRegistry.getAdRepositories().contains(this).not()) {
            AdConfigRegistry.getAdRepositories().add(this)
        }
        // An exception while reading configs is printed, and construction then finishes with adId
        // empty and referValue as passed.
        try {
            AdConfigRegistry.getAdConfigs()?.let { adConfig ->
                if (adConfig.configList.isNotEmpty()) {
                    // When several entries share the tag, the first one wins. When none matches,
                    // both fields keep their values.
                    val config = adConfig.configList.find { it.tag == adTag }
                    config?.let {
                        adId = it.id
                        // The config's showConfig overrides the referValue given to the
                        // constructor.
                        referValue = it.showConfig
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This initializer runs after the init block, so it uses enabledByDefault as passed.
     */
    @JvmField
    var isLoaded = enabledByDefault

    // 5 while no ad is held, 3 once an ad has been shown
    @Volatile
    @JvmField
    var adState = 5

    fun recordClick() {
        // Each counter is read with a default of 0 and written back plus one. For example, adTag
        // "home" bumps AD_ALL_CLICK and home_click.
        CounterStore.put(CounterStore.get(0, "AD_ALL_CLICK") + 1, "AD_ALL_CLICK")
        val keyClick = "${adTag}_click"
        CounterStore.put(CounterStore.get(0, keyClick) + 1, keyClick)
    }

    fun recordShow() {
        // adState 3 together with isShowing marks the slot as displayed, and the liveData update
        // pushes that state to native observers.
        adState = 3
        CounterStore.put(CounterStore.get(0, "AD_ALL_SHOW") + 1, "AD_ALL_SHOW")
        val keyShow = "${adTag}_show"
        CounterStore.put(CounterStore.get(0, keyShow) + 1, keyShow)
        isShowing = true
        liveData.value = this
    }

    /**
     * shared picks which slot to empty. a() is called only when the held object is a NativeAd, and
     * any other T is just dropped.
     */
    fun clearAd(shared: Boolean) {
        if (shared) {
            val sharedLocal = sharedAd
            if (sharedLocal is NativeAd) {
                sharedLocal.a()
            }
            sharedAd = null
        } else {
            val cachedLocal = cachedAd
            if (cachedLocal is NativeAd) {
                cachedLocal.a()
            }
            cachedAd = null
        }
        // Resetting the state and notifying liveData lets observers re-render after the release.
        adState = 5
        isShowing = false
        liveData.value = this
    }

    fun showAd(activity: FragmentActivity, onDismissed: (() -> Unit)?) {
        // For example, referValue "auto" falls to the else branch and reads REFER_VALUE, which
        // counts as false when unset.
        val showLocal = when (referValue) {
            "on" -> true
            "off" -> false
            else -> CounterStore.get(false, "REFER_VALUE")
        }

        if (showLocal.not()) {
            // onDismissed runs on every path that shows nothing, so the caller can always
            // continue.
            onDismissed?.invoke()
            return
        }

        if (isShowing.not()) {
            // Falls back to the shared backup interstitial when this slot has nothing ready
            val backupAd = AdConfigRegistry.backupInterstitialAd
            val readyAd: Any?
            if (adTag != backupAd.adTag) {
                readyAd = sharedAd
                if (readyAd == null) {
                    if (backupAd.sharedAd == null) {
                        cachedAd?.let {
                            showLoadedAd(it as i6.a_2, false, onDismissed, activity)
                            return
                        }
                    }
                    // The backup's own showAd repeats the check on its slots and calls onDismissed
                    // if it has nothing.
                    backupAd.showAd(activity, onDismissed)
                    return
                }
            } else {
                // When this slot carries the backup's tag, it shows the backup's shared ad, then
                // the backup's cached ad, and otherwise gives up.
                readyAd = backupAd.sharedAd
                if (readyAd == null) {
                    backupAd.cachedAd?.let {
                        showLoadedAd(it as i6.a_2, false, onDismissed, activity)
                        return
                    }
                    onDismissed?.invoke()
                    return
                }
            }
            // The ad came from a shared slot, so it is shown with shared=true.
            showLoadedAd(readyAd as i6.a_2, true, onDismissed, activity)
        } else {
            onDismissed?.invoke()
        }
    }


    /**
     * isShowing and AdLoader.isLoading are set before the ad object receives the AdShowCallback
     * through c and the activity through f. The callback carries this repository, the shared flag
     * and onDismissed.
     */
    fun showLoadedAd(
        loadedAd: i6.a_2,
        shared: Boolean,
        onDismissed: (() -> Unit)?,
        activity: FragmentActivity,
    ) {
        isShowing = true
        AdLoader.isLoading = true
        loadedAd.apply {
            c(AdShowCallback(this@ADRepository, shared, onDismissed, this))
            f(activity)
        }
    }

    fun showNative(parent: ViewGroup, lifecycleOwner: LifecycleOwner, isLarge: Boolean) {
        val showLocal = when (referValue) {
            "on" -> true
            "off" -> false
            else -> CounterStore.get(false, "REFER_VALUE")
        }
        // When showing is disabled, the parent is left untouched and no observers are added.
        if (showLocal.not()) return
        // This holder is passed into NativeAdShowBlock, and its current element decides which slot
        // the lifecycle release code empties. It starts false.
        val shared = Ref.BooleanRef()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}

            override fun onStart(owner: LifecycleOwner) {
                // Every start asks AdLoader for both this slot and the backup native slot.
                AdLoader.requestAd(2, this@ADRepository)
                AdLoader.requestAd(2, AdConfigRegistry.backupNativeAd)
            }

            override fun onResume(owner: LifecycleOwner) {}

            // onStop: releases the shown ads after a short delay
            override fun onStop(owner: LifecycleOwner) {
                // The 300 ms wait runs in lifecycleScope, which is cancelled on destroy, so
                // onDestroy repeats the release without a delay.
                lifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    if (AdConfigRegistry.backupNativeAd.isShowing) {
                        AdConfigRegistry.backupNativeAd.clearAd(shared.element)
                        // This resets this repository's isStopped, not the backup's.
                        isStopped = false
                    }
                    if (isShowing) {
                        clearAd(shared.element)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                if (AdConfigRegistry.backupNativeAd.isShowing) {
                    AdConfigRegistry.backupNativeAd.clearAd(shared.element)
                    isStopped = false
                }
                if (isShowing) {
                    clearAd(shared.element)
                }
            }
        })
        // isLarge must match the binding that bindNativeAd later casts, or that cast fails.
        val nativeBinding: ViewBinding = if (isLarge) {
            PowerNativeLBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            PowerNativeSBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // The parent's old views are replaced. Each call still adds another lifecycle observer and
        // another liveData observer.
        parent.removeAllViews()
        parent.addView(nativeBinding.root)

        // LiveData delivers values here only while the owner is at least started, and each
        // delivery launches a new NativeAdShowBlock.
        liveData.observe(lifecycleOwner) {
            if (isStopped.not()) {
                lifecycleOwner.lifecycleScope.launch(
                    block = NativeAdShowBlock(
                        lifecycleOwner,
                        null,
                        this@ADRepository,
                        shared,
                        isLarge,
                        nativeBinding,
                        parent,
                        lifecycleOwner
                    )
                )
            }
        }
    }

    fun bindNativeAd(nativeAd: NativeAd, isLarge: Boolean, binding: ViewBinding) {
        // If the response info or its id is null, or RemoteException is thrown, responseId falls
        // back to "".
        val responseId = nativeAd.g()?.let {
            try {
                it.a?.g()
            } catch (e: RemoteException) {
                i20.g(6)
                null
            }
        } ?: ""
        nativeAd.h(NativeAdLoadedCallback(responseId, this))
        // Both layouts hide nativePre and show nativeShow. Only the large one binds a media view.
        val adView: NativeAdView = if (isLarge) {
            (binding as PowerNativeLBinding).run {
                nativePre.visibility = View.GONE
                nativeShow.visibility = View.VISIBLE
                nativeView.apply {
                    iconView = nativeIcon
                    headlineView = nativeTitle
                    bodyView = nativeContent
                    callToActionView = nativeBt
                    mediaView = nativeMedia
                }
                nativeIcon.setImageDrawable(nativeAd.e()?.b)
                nativeTitle.text = nativeAd.d()
                nativeContent.text = nativeAd.b()
                nativeBt.text = nativeAd.c()
                // Media content is set only when the ad supplies some.
                nativeAd.f()?.let { mediaContent ->
                    nativeMedia.setMediaContent(mediaContent)
                }
                nativeView
            }
        } else {
            (binding as PowerNativeSBinding).run {
                nativePre.visibility = View.GONE
                nativeShow.visibility = View.VISIBLE
                nativeView.apply {
                    iconView = nativeIcon
                    headlineView = nativeTitle
                    bodyView = nativeContent
                    callToActionView = nativeBt
                }
                nativeIcon.setImageDrawable(nativeAd.e()?.b)
                nativeTitle.text = nativeAd.d()
                nativeContent.text = nativeAd.b()
                nativeBt.text = nativeAd.c()
                nativeView
            }
        }
        // setNativeAd comes after every asset view is assigned.
        adView.setNativeAd(nativeAd)

    }

    fun loadAd(
        lifecycleOwner: LifecycleOwner,
        loadInBackground: Boolean = true,
        timeoutLocal: Long = 25000,
        callback: (CoroutineScope, Int) -> Unit,
    ) {
        // The start time and timeoutLocal (25000 ms by default) are both handed to the launched
        // block.
        val startTimeShowAd = System.currentTimeMillis()
        // A Connected VPN uses AdResultFetcher with handler B, and any other state uses
        // AdResultCoroutine2 with handler C. Both run on IO. The SupervisorJob in the context
        // becomes the coroutine's parent instead of the lifecycle's job.
        when (VpnState.state) {
            VpnConnectionState.Connected -> {
                lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO + SupervisorJob() + AdScopeErrorHandlerB(),
                    block = AdResultFetcher(
                        startTimeShowAd,
                        timeoutLocal,
                        lifecycleOwner,
                        this,
                        null,
                        callback,
                        loadInBackground
                    )
                )
            }

            else -> {
                lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO + SupervisorJob() + AdScopeErrorHandlerC(),
                    block = AdResultCoroutine2(
                        startTimeShowAd,
                        timeoutLocal,
                        lifecycleOwner,
                        this,
                        null,
                        callback,
                        loadInBackground
                    )
                )
            }
        }
    }

    /**
     * These static entry points forward to loadAd with a fixed loadInBackground=true.
     */
    companion object {
        /** Java callers' form of loadAd(owner, timeoutLocal = timeout, callback = callback). */
        @JvmStatic
        fun fillAnimation(repo: ADRepository<*>, owner: LifecycleOwner, timeout: Long, callback: (CoroutineScope, Int) -> Unit, mask: Int) {
            // With mask 4, the timeout argument is ignored and the default of 25000 ms is used.
            // With mask 0 and timeout 10000, loadAd gets 10000.
            if (mask and 4 != 0) repo.loadAd(owner, callback = callback) else repo.loadAd(owner, timeoutLocal = timeout, callback = callback)
        }

        /** The same call under the name other Java callers use. */
        @JvmStatic
        @JvmName("loadAd\$default")
        fun loadAdDefault(repo: ADRepository<*>, owner: LifecycleOwner, timeout: Long, callback: (CoroutineScope, Int) -> Unit, mask: Int) =
            fillAnimation(repo, owner, timeout, callback, mask)
    }
}
