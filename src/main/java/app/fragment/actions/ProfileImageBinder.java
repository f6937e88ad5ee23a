/*
 * Function that takes a profile value. When the value is not null, it uses Glide to load the
 * string in its P field into profileIcon and shows its w field as the text of profileName. A null
 * value leaves both views unchanged.
 */
package app.fragment.actions;

import android.graphics.drawable.Drawable;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import kotlin.Unit;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageBinder extends Lambda implements Function1 {
    public final PowerVPNFragment fragment;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final Object invoke(Object value) {
        com.github.shadowsocks.database.Profile profile = (com.github.shadowsocks.database.Profile) value;
        if (profile != null) {
            // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load is
            // cleared when the fragment is destroyed.
            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(this.fragment);
            String iconUrl = profile.P;
            com.bumptech.glide.RequestBuilder<Drawable> request = requests.asDrawable().load(iconUrl);
            request.into(this.binding.profileIcon);
            this.binding.profileName.setText(profile.w);
        }

        return Unit.INSTANCE;
    }

    /**
     * The binding comes first among the parameters, while the fragment field is assigned first;
     * both are plain stores.
     */
    public ProfileImageBinder(FragmentPowerVpnBinding binding, PowerVPNFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
