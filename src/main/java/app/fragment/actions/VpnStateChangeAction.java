/*
 * Observer of VpnConnectionState values for the VPN screen, which branches on the enum ordinal.
 * Ordinal 2 either starts the connect-ad flow or shows the connected view. Ordinals 0 and 4 either
 * show the not-connected view or launch VpnStateNav, and every other ordinal is ignored.
 * VpnFlags.toggling, set by StartVpnAction and ToggleVpnAction, chooses the branch and is cleared
 * on the branches that consume it.
 */
package app.fragment.actions;

import androidx.fragment.app.FragmentActivity;

import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;

import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import connection.VpnConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class VpnStateChangeAction extends Lambda implements Function1 {
    public final FragmentActivity activity;
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public VpnStateChangeAction(FragmentActivity fragmentActivity, FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(1);
        this.binding = fragmentPowerVpnBinding;
        this.fragment = powerVPNFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        VpnConnectionState vpnConnectionState = (VpnConnectionState) obj;
        // A null state throws here, so the observed source must never emit null.
        Intrinsics.checkNotNull(vpnConnectionState);
        int ordinal = vpnConnectionState.ordinal();
        PowerVPNFragment powerVPNFragment = fragment;
        FragmentPowerVpnBinding fragmentPowerVpnBinding = binding;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // While toggling, it sets adPending and loads the connect ad with VpnLaunchLambda
                // as its callback, instead of updating the view directly.
                if (VpnFlags.toggling) {
                    VpnFlags.adPending = true;
                    VpnFlags.toggling = false;
                    int i = PowerVPNFragment.INDEX_ZERO;
                    powerVPNFragment.getClass();
                    AdLoader.requestAd(2, AdConfigRegistry.conNativeAdmobAd);
                    ADRepository<i6.a_2> aDRepository = AdConfigRegistry.connectAdmobAd;
                    AdLoader.requestAd(1, aDRepository);
                    ADRepository.loadAd$default(aDRepository, powerVPNFragment, 0L, new VpnLaunchLambda(activity, fragmentPowerVpnBinding, powerVPNFragment), 6);
                    return Unit.INSTANCE;
                }
                PowerVPNFragment.showConnected(fragmentPowerVpnBinding, powerVPNFragment);
                return Unit.INSTANCE;
            }
            if (ordinal != 4) {
                return Unit.INSTANCE;
            }
        }
        // Reached for ordinals 0 and 4. For example, with toggling true and adShown false, the
        // toggle is consumed, but the navigation coroutine starts only if imageState is selected;
        // otherwise nothing is shown. With adShown true, toggling stays set and the not-connected
        // view is shown.
        if (!VpnFlags.toggling || VpnFlags.adShown) {
            PowerVPNFragment.showNotConnected(fragmentPowerVpnBinding, powerVPNFragment);
        } else {
            VpnFlags.toggling = false;
            if (fragmentPowerVpnBinding.imageState.isSelected()) {
                FragmentActivity fragmentActivity = activity;
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerVPNFragment), null, new VpnStateNav(powerVPNFragment, null, fragmentActivity, powerVPNFragment, fragmentPowerVpnBinding), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
