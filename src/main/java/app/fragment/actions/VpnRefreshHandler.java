/*
 * Function called with a Boolean. When the value is true, it empties the fragment's profile list,
 * refills it from the view model and redraws the adapter; when it is false, nothing happens.
 */
package app.fragment.actions;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class VpnRefreshHandler extends Lambda implements Function1 {
    public final PowerVPNFragment fragment;

    @Override
    public final Object invoke(Object value) {
        Boolean started = (Boolean) value;
        // A null value cannot reach the refresh, because unboxing it in the if below would throw.
        Checks.checkExpression(started, "it");
        if (started) {
            Collection profiles = (Collection) PowerVPNFragment.getProfiles(this.fragment);
            profiles.clear();
            // The list from getProfiles is emptied first, and the profilesLazy list then gets
            // every profile returned by loadProfiles.
            Collection lazyProfiles = (Collection) this.fragment.profilesLazy.getValue();
            lazyProfiles.addAll(this.fragment.getVpnViewModel().loadProfiles());
            // Tells the adapter to rebind all rows after the lists are changed.
            this.fragment.getProfileAdapter().notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

    public VpnRefreshHandler(PowerVPNFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
