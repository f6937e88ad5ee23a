/*
 * Gives typed access to the views of the power_f_vpn layout, so callers do not have to look them
 * up again. A caller either inflates the layout through inflate, which passes the new root to
 * bind, or calls bind on a root it already has. bind looks up seventeen child ids in a fixed
 * order. It stops at the first id that is absent and throws with that id's resource name;
 * otherwise it builds one binding whose final fields all hold non-null views. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package com.hub.key.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_f_vpn.xml, written by hand because no binding generator runs here. */
public final class FragmentPowerVpnBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which returns it with its
     * CoordinatorLayout type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View vpnStatus;

    @NonNull
    public final AppCompatImageView vpnMenu;

    @NonNull
    public final AppCompatImageView netIcon;

    @NonNull
    public final View viewConnect;

    @NonNull
    public final AppCompatImageView stateCircle;

    @NonNull
    public final AppCompatImageView imageState;

    @NonNull
    public final View viewClick;

    @NonNull
    public final AppCompatTextView powerState;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final AppCompatImageView profileIcon;

    @NonNull
    public final AppCompatTextView profileName;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final View viewVpn;

    @NonNull
    public final FrameLayout sheetLayout;

    @NonNull
    public final View viewBg;

    @NonNull
    public final RecyclerView rvProfile;

    /**
     * Stores the views as given and checks nothing. Only bind guarantees that each argument was
     * found under the root, so a direct caller must supply the matching views itself.
     */
    public FragmentPowerVpnBinding(@NonNull CoordinatorLayout rootView, @NonNull View vpnStatus, @NonNull AppCompatImageView vpnMenu, @NonNull AppCompatImageView netIcon, @NonNull View viewConnect, @NonNull AppCompatImageView stateCircle, @NonNull AppCompatImageView imageState, @NonNull View viewClick, @NonNull AppCompatTextView powerState, @NonNull FrameLayout flAd, @NonNull View viewBottom, @NonNull AppCompatImageView profileIcon, @NonNull AppCompatTextView profileName, @NonNull AppCompatImageView arrowIcon, @NonNull View viewVpn, @NonNull FrameLayout sheetLayout, @NonNull View viewBg, @NonNull RecyclerView rvProfile) {
        this.rootView = rootView;
        this.vpnStatus = vpnStatus;
        this.vpnMenu = vpnMenu;
        this.netIcon = netIcon;
        this.viewConnect = viewConnect;
        this.stateCircle = stateCircle;
        this.imageState = imageState;
        this.viewClick = viewClick;
        this.powerState = powerState;
        this.flAd = flAd;
        this.viewBottom = viewBottom;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.arrowIcon = arrowIcon;
        this.viewVpn = viewVpn;
        this.sheetLayout = sheetLayout;
        this.viewBg = viewBg;
        this.rvProfile = rvProfile;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it.
     */
    @NonNull
    public static FragmentPowerVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. It then uses parent only to resolve the
        // root's layout parameters and returns the inflated root, not the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.power_f_vpn, parent, false);
        if (attachToParent) {
            // Adding the root by hand gives the same tree as letting the inflater attach, while
            // root still points at the layout's own top view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes its id into id before searching, so at a break id still holds the id that
     * failed. For example, if vpn_status and vpn_menu are found but net_icon is not, the block is
     * left at the third check with id equal to R.id.net_icon, and the exception names that entry.
     */
    @NonNull
    public static FragmentPowerVpnBinding bind(@NonNull View rootView) {
        int id = R.id.vpn_status;
        // Every successful path returns from inside this labeled block, so the code after it runs
        // only after a break for a missing view.
        missing: {
            // The generic lookup result is assigned to the declared type. A view that exists under
            // this id but has another class therefore throws ClassCastException here, not the
            // missing-view exception.
            View vpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatus == null) {
                break missing;
            }
            id = R.id.vpn_menu;
            AppCompatImageView vpnMenu = ViewBindings.findChildViewById(rootView, id);
            if (vpnMenu == null) {
                break missing;
            }
            id = R.id.net_icon;
            AppCompatImageView netIcon = ViewBindings.findChildViewById(rootView, id);
            if (netIcon == null) {
                break missing;
            }
            id = R.id.view_connect;
            View viewConnect = ViewBindings.findChildViewById(rootView, id);
            if (viewConnect == null) {
                break missing;
            }
            id = R.id.state_circle;
            AppCompatImageView stateCircle = ViewBindings.findChildViewById(rootView, id);
            if (stateCircle == null) {
                break missing;
            }
            id = R.id.image_state;
            AppCompatImageView imageState = ViewBindings.findChildViewById(rootView, id);
            if (imageState == null) {
                break missing;
            }
            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missing;
            }
            id = R.id.power_state;
            AppCompatTextView powerState = ViewBindings.findChildViewById(rootView, id);
            if (powerState == null) {
                break missing;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missing;
            }
            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missing;
            }
            id = R.id.profile_icon;
            AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missing;
            }
            id = R.id.profile_name;
            AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missing;
            }
            id = R.id.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missing;
            }
            id = R.id.view_vpn;
            View viewVpn = ViewBindings.findChildViewById(rootView, id);
            if (viewVpn == null) {
                break missing;
            }
            id = R.id.sheet_layout;
            FrameLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sheetLayout == null) {
                break missing;
            }
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missing;
            }
            id = R.id.rv_profile;
            RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
            if (rvProfile == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a CoordinatorLayout, even when all
            // seventeen children were found. Several arguments share a type, so their order must
            // match the constructor's parameter order.
            return new FragmentPowerVpnBinding((CoordinatorLayout) rootView, vpnStatus, vpnMenu, netIcon, viewConnect, stateCircle, imageState, viewClick, powerState, flAd, viewBottom, profileIcon, profileName, arrowIcon, viewVpn, sheetLayout, viewBg, rvProfile);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable. It throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so every field of a returned binding can be relied on
        // as non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
