/*
 * Drives the loading screen and decides, once per setupViews call, between two startup paths. If
 * the VPN is not Connected, both stored flags match, VPN permission is already granted, and the
 * database query yields a non-empty collection, PowerLoadingCoroutine is launched in the
 * fragment's lifecycle scope. In every other case four ads are preloaded instead. Either way a
 * fast endless spin animation starts and is handed, together with a 30000 ms value, to
 * ADRepository.fillAnimation. Back presses are captured by NoOpBackCallback.instance.
 * loadingViewModel is resolved on first access from this fragment's own store, default factory and
 * default creation extras.
 */
package com.fenvatra.tool.proxy.main.fragment;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.VpnService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.shadowsocks.database.PrivateDatabase;
import kotlin.Lazy;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.ads.ADRepository;

import app.fragment.actions.BindingFragment;
import app.fragment.actions.LoadingAnimationLambda;
import app.fragment.actions.LoadingAnimatorListener;
import app.fragment.actions.RotationUpdateListener2;
import app.fragment.actions.NoOpBackCallback;
import app.fragment.actions.PowerLoadingCoroutine;
import app.mirevel.AdConfigRegistry;
import app.mirevel.AdLoader;
import com.hub.key.fast.vpn.databinding.FragmentPowerLoadingBinding;
import app.storage.CounterStore;
import viewmodel.LoadingViewModel;
import viewmodel.Presenter;
import app.vpn.VpnState;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;
import timber.log.Timber;

import kotlin.jvm.internal.Reflection;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Objects;

import connection.VpnConnectionState;

public final class PowerLoadingFragment extends BindingFragment {
    public static final int STABLE = 0;
    public final Lazy loadingViewModel;

    public PowerLoadingFragment() {
        // ViewModelLazy calls these three suppliers only when the value is first requested, so
        // they read the fragment's store, factory and extras at that moment, not at construction.
        loadingViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoadingViewModel.class), () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The inflater argument is used directly, and attachToRoot is false, so the view is not
        // added to the container here.
        View view = inflater.inflate(R.layout.power_f_loading, container, false);
        // missingId always holds the id that is checked next, so the exception names the first
        // absent view. For example, if app_name exists but iv_loading does not, the message names
        // iv_loading.
        int missingId = R.id.app_name;
        // app_name only has to exist; it is not kept in the binding.
        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.app_name) != null) {
            missingId = R.id.iv_loading;
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(view, R.id.iv_loading);
            if (ivLoading != null) {
                return new FragmentPowerLoadingBinding((ConstraintLayout) view, ivLoading);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Presenter getViewModel() {
        return null;
    }

    @Override
    public final Integer getStatusViewId() {
        return null;
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        FragmentPowerLoadingBinding binding = (FragmentPowerLoadingBinding) viewBinding;
        // when saved profiles exist the coroutine runs instead of the ad preloads below
        adRequests: {
            // Each test short-circuits the ones after it, so the permission check and the database
            // query run only when the state and both stored flags already pass.
            if (VpnState.state != VpnConnectionState.Connected && Objects.equals(CounterStore.get("a", "aaa_c"), "a")
                    && (Boolean) CounterStore.get(Boolean.FALSE, "REFER_VALUE")
                    && VpnService.prepare(requireActivity()) == null) {
                Collection list;
                try {
                    // lets the checked SQLException below be caught
                    if (false) {
                        throw (SQLException) null;
                    }
                    list = PrivateDatabase.b_2.a().d();
                } catch (SQLiteCantOpenDatabaseException e) {
                    // A database that cannot be opened escapes setupViews as an undeclared
                    // IOException, whereas an SQLException is only logged and treated as no data.
                    throw PowerLoadingFragment.<RuntimeException>sneakyThrow(new IOException(e));
                } catch (SQLException e) {
                    Timber.w(e);
                    list = null;
                }

                // A null or empty result falls through to the ad requests below.
                if (list != null && !list.isEmpty()) {
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, new PowerLoadingCoroutine(this, null), 3);
                    // Leaving the labelled block skips only the ad requests; the spin animation
                    // and back handling below still run.
                    break adRequests;
                }
            }

            AdLoader.requestAd(1, AdConfigRegistry.loadingAdmobAd);
            AdLoader.requestAd(1, AdConfigRegistry.backupInterstitialAd);
            AdLoader.requestAd(1, AdConfigRegistry.inInterstitialAd);
            AdLoader.requestAd(2, AdConfigRegistry.homeNativeAdmobAd);
        }

        // One full turn every 300 ms, restarting from 0 each cycle, with linear timing so the
        // speed is even.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
        animator.setDuration(300L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new RotationUpdateListener2(binding));

        animator.addListener(new LoadingAnimatorListener(this));

        animator.start();

        // The animator is passed into the lambda so it can act on this same running instance.
        ADRepository.fillAnimation(AdConfigRegistry.loadingAdmobAd, this, 30000L,
                new LoadingAnimationLambda(this, animator), 2);

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // The callback is enabled immediately and tied to this fragment's lifecycle, so it
                // is removed together with the fragment.
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, NoOpBackCallback.instance);
            }
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T erases to Throwable, this cast never fails at runtime and the exception is
        // thrown unchanged. The RuntimeException return type only lets callers write throw, and
        // the method never returns normally.
        throw (T) thrown;
    }
}
