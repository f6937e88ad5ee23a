/*
 * Callback for choosing a profile in the list, called with the profile and its position. It
 * ignores the choice while VpnFlags.toggling is set or when the profile's S flag is already set.
 * Otherwise it updates the view model and the selection marks, then either asks for VPN permission
 * or goes straight to observing the connection.
 */
package app.fragment.actions;

import android.content.Intent;
import android.net.VpnService;


import com.github.shadowsocks.database.Profile;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.fenvatra.tool.proxy.main.fragment.VpnFlags;

import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewmodel.LoadingViewModel;
import core.NetStatsTracker;
import app.vpn.VpnState;

import java.util.ArrayList;

public final class ProfileSelectAction extends Lambda implements Function2 {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;

    public ProfileSelectAction(FragmentPowerVpnBinding fragmentPowerVpnBinding, PowerVPNFragment powerVPNFragment) {
        super(2);
        this.binding = fragmentPowerVpnBinding;
        this.fragment = powerVPNFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Profile profile = (Profile) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(profile, "profile");
        if (!VpnFlags.toggling && !profile.S) {
            FragmentPowerVpnBinding fragmentPowerVpnBinding = binding;
            fragmentPowerVpnBinding.imageState.setSelected(false);
            PowerVPNFragment powerVPNFragment = fragment;
            // Index 0 of getProfiles is read, so an empty list throws here. A profile whose w
            // equals the first profile's w hides the loading view; any other profile passes its v
            // to NetStatsTracker.
            if (Intrinsics.areEqual(profile.w, ((Profile) PowerVPNFragment.getProfiles(powerVPNFragment).get(0)).w)) {
                powerVPNFragment.getVpnViewModel();
                LoadingViewModel.hide();
            } else {
                NetStatsTracker netStatsTracker = NetStatsTracker.INSTANCE;
                NetStatsTracker.setProfileId(profile.v);
            }
            powerVPNFragment.getVpnViewModel().profileLiveData.setValue(profile);
            Lazy lazyHolder = powerVPNFragment.profilesLazy;
            // Every profile in profilesLazy loses S before the one at the given position gets it,
            // so exactly one entry is marked afterwards. A position outside the list throws
            // IndexOutOfBoundsException.
            for (Profile profile2 : (ArrayList<Profile>) lazyHolder.getValue()) {
                profile2.S = false;
            }
            ((Profile) ((ArrayList) lazyHolder.getValue()).get(intValue)).S = true;
            powerVPNFragment.getProfileAdapter().notifyDataSetChanged();
            powerVPNFragment.connecting = true;
            // VpnService.prepare returns an Intent while the user has not yet consented to this
            // app's VPN and null once consent exists. Only the first case sets isPreparing and
            // goes through the permission launcher.
            Intent prepare = VpnService.prepare(powerVPNFragment.requireActivity());
            if (prepare != null) {
                VpnState.isPreparing = true;
                powerVPNFragment.permissionLauncher.launch(prepare);
            } else {
                PowerVPNFragment.observeConnected(fragmentPowerVpnBinding, powerVPNFragment);
            }
        }
        return Unit.INSTANCE;
    }
}
