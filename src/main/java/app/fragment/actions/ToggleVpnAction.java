/*
 * Callback that takes a Boolean and does nothing on false. On true it marks a toggle in progress,
 * selects the state image and shows the stopping text. It then requests the connect ads and loads
 * the connect interstitial with VpnAdjustAction as its callback.
 */
package app.fragment.actions;

import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;

import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleVpnAction extends Lambda implements Function1 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public ToggleVpnAction(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(1);
        this.binding = fragmentPowerVpnBinding;
        this.fragment = powerVPNFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            VpnFlags.toggling = true;
            FragmentPowerVpnBinding fragmentPowerVpnBinding = binding;
            // This selection matters later: VpnStateChangeAction launches its navigation coroutine
            // only when this image is selected.
            fragmentPowerVpnBinding.imageState.setSelected(true);
            PowerVPNFragment powerVPNFragment = fragment;
            fragmentPowerVpnBinding.powerState.setText(powerVPNFragment.getResources().getString(R.string.stopping));
            AdLoader.requestAd(2, AdConfigRegistry.conNativeAdmobAd);
            ADRepository<i6.a_2> aDRepository = AdConfigRegistry.connectAdmobAd;
            AdLoader.requestAd(1, aDRepository);
            ADRepository.loadAd$default(aDRepository, powerVPNFragment, 0L, new VpnAdjustAction(powerVPNFragment), 6);
            // showConnecting is called right after the load request returns, within the same call.
            PowerVPNFragment.showConnecting(fragmentPowerVpnBinding, powerVPNFragment);
        }
        return Unit.INSTANCE;
    }
}
