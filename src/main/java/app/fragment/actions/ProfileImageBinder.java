package app.fragment.actions;

import android.graphics.drawable.Drawable;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import base.Unit;
import databinding.FragmentPowerVpnBinding;
import functions.FunctionBase;
import runtime.LambdaBase;

/**
 * Shows a profile's icon, loaded from profile.P through Glide, and its name from profile.w.
 */
public final class ProfileImageBinder extends LambdaBase implements FunctionBase {
    public final PowerVPNFragment fragment;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final Object invoke(Object value) {
        com.github.shadowsocks.database.e_2 profile = (com.github.shadowsocks.database.e_2) value;
        // A null profile leaves the previous icon and name in place.
        if (profile != null) {
            com.bumptech.glide.l_2 requests = com.bumptech.glide.b_2.c(this.fragment.g()).g(this.fragment);
            String iconUrl = profile.P;
            com.bumptech.glide.k_2 request = new com.bumptech.glide.k_2<>(requests.v, requests, Drawable.class, requests.w).A(iconUrl);
            request.y(this.binding.profileIcon);
            this.binding.profileName.setText(profile.w);
        }

        return Unit.INSTANCE;
    }

    public ProfileImageBinder(FragmentPowerVpnBinding binding, PowerVPNFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
