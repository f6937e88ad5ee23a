/*
 * Prepares the loading view model, asks MainActivity's permission launcher to start with a null
 * input if the activity is present, then waits briefly for the VPN before asking AdLoader for ads.
 * The wait ends early once VpnState reports ready or Connected, or once the scope is cancelled.
 * The ad requests then run on the main thread: three configs with 1 as the first argument, and
 * homeNativeAdmobAd with 2.
 */
package app.fragment.actions

import com.fenvatra.tool.proxy.main.activity.MainActivity
import com.fenvatra.tool.proxy.main.fragment.PowerLoadingFragment
import app.mirevel.AdConfigRegistry
import app.mirevel.AdLoader
import app.vpn.VpnState
import connection.VpnConnectionState
import viewmodel.LoadingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PowerLoadingCoroutine(val fragment: PowerLoadingFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
    (fragment.loadingViewModel.value as LoadingViewModel).prepare()
    (fragment.activity as MainActivity?)?.permissionLauncher?.launch(null)


    // 轮询：最多等待 5 次，每次间隔 400ms
    var attempts = 0
    // Example: if the VPN never becomes ready, the body runs five times for 2000 ms of delay in
    // total; if it is ready on entry, no delay happens at all.
    while (isActive && attempts < 5 && !VpnState.isReady && VpnState.state !== VpnConnectionState.Connected) {
        attempts++
        delay(400)
    }
    withContext(Dispatchers.Main) {
        AdLoader.requestAd(
            1,
            AdConfigRegistry.loadingAdmobAd
        )
        AdLoader.requestAd(
            1,
            AdConfigRegistry.backupInterstitialAd
        )
        AdLoader.requestAd(
            1,
            AdConfigRegistry.inInterstitialAd
        )
        AdLoader.requestAd(
            2,
            AdConfigRegistry.homeNativeAdmobAd
        )
    }

}
}
