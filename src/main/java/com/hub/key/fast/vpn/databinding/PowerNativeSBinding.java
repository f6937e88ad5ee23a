/*
 * Binds power_native_s for a small native ad: seven child views under a FrameLayout root. A caller
 * either inflates through inflate, which hands the root to bind, or calls bind on an existing
 * root. bind tries native_pre, native_show, native_view, native_icon, native_title, native_content
 * and native_bt in order, and throws naming the first one absent. Unlike the large-ad binding, it
 * neither looks up nor exposes a media view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hub.key.fast.vpn.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of res/layout/power_native_s.xml (small native ad), written by hand because no binding generator runs here. */
public final class PowerNativeSBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * nativePre and nativeShow share the type View and differ only by id: bind fills this field
     * from native_pre and the next from native_show.
     */
    @NonNull
    public final View nativePre;

    @NonNull
    public final View nativeShow;

    @NonNull
    public final NativeAdView nativeView;

    @NonNull
    public final AppCompatImageView nativeIcon;

    @NonNull
    public final AppCompatTextView nativeTitle;

    @NonNull
    public final AppCompatTextView nativeContent;

    @NonNull
    public final AppCompatTextView nativeBt;

    /**
     * Several parameters share a type, so passing them in another order still compiles but
     * silently binds the wrong views. bind passes them in field order.
     */
    public PowerNativeSBinding(@NonNull FrameLayout rootView, @NonNull View nativePre, @NonNull View nativeShow, @NonNull NativeAdView nativeView, @NonNull AppCompatImageView nativeIcon, @NonNull AppCompatTextView nativeTitle, @NonNull AppCompatTextView nativeContent, @NonNull AppCompatTextView nativeBt) {
        this.rootView = rootView;
        this.nativePre = nativePre;
        this.nativeShow = nativeShow;
        this.nativeView = nativeView;
        this.nativeIcon = nativeIcon;
        this.nativeTitle = nativeTitle;
        this.nativeContent = nativeContent;
        this.nativeBt = nativeBt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it with
     * addView after inflation.
     */
    @NonNull
    public static PowerNativeSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.power_native_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerNativeSBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so after a break it holds the failing id. For
        // example, if only native_bt is missing, six lookups succeed and the message names
        // native_bt.
        int id = R.id.native_pre;
        missing: {
            View nativePre = ViewBindings.findChildViewById(rootView, id);
            if (nativePre == null) {
                break missing;
            }
            id = R.id.native_show;
            View nativeShow = ViewBindings.findChildViewById(rootView, id);
            if (nativeShow == null) {
                break missing;
            }
            id = R.id.native_view;
            NativeAdView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missing;
            }
            id = R.id.native_icon;
            AppCompatImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativeIcon == null) {
                break missing;
            }
            id = R.id.native_title;
            AppCompatTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeTitle == null) {
                break missing;
            }
            id = R.id.native_content;
            AppCompatTextView nativeContent = ViewBindings.findChildViewById(rootView, id);
            if (nativeContent == null) {
                break missing;
            }
            id = R.id.native_bt;
            AppCompatTextView nativeBt = ViewBindings.findChildViewById(rootView, id);
            if (nativeBt == null) {
                break missing;
            }
            // Throws ClassCastException if the root is not a FrameLayout, even when all seven
            // children were found.
            return new PowerNativeSBinding((FrameLayout) rootView, nativePre, nativeShow, nativeView, nativeIcon, nativeTitle, nativeContent, nativeBt);
        }
        // getResourceName gives the package:type/entry name of the failing id, and throws
        // Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
