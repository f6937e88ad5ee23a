/*
 * Runs a VPN home screen whose power button, profile bottom sheet, popup menu and ads are all
 * wired onto the view binding in setupViews. State changes from VpnState.stateLive, the view
 * model's profile live data and the host activity's state live data each go to a separate handler
 * object that receives this fragment. The permission result and onResume both defer their work
 * through lifecycleNav, so it only runs while the fragment is resumed. The companion show helpers
 * switch the button between not connected, connecting and connected, starting or cancelling one
 * shared pulse-and-rotate AnimatorSet.
 */
package com.fenvatra.tool.proxy.main.fragment

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hub.key.fast.vpn.R
import com.fenvatra.tool.proxy.main.activity.MainActivity
import app.AppContextProvider
import app.mirevel.AdConfigRegistry
import app.mirevel.AdLoader
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding
import com.hub.key.fast.vpn.databinding.PowerPopMenuBinding
import app.vpn.VpnState
import com.fenvatra.tool.proxy.main.adapter.ProfileAdapter
import app.fragment.actions.BindingFragment
import app.fragment.actions.BottomSheetSlideListener
import app.fragment.actions.DebouncedBindingClick
import app.fragment.actions.DebouncedProxyClick
import app.fragment.actions.DebouncedRecordClick
import app.fragment.actions.DebouncedScanClickListener
import app.fragment.actions.MenuPopupClickListener
import app.fragment.actions.OpenStoreClickListener
import app.fragment.actions.PowerDialogFragment
import app.fragment.actions.PowerVpnBackHandler
import app.fragment.actions.ProfileImageBinder
import app.fragment.actions.ProfileSelectAction
import app.fragment.actions.ShareAppClickListener
import app.fragment.actions.StartVpnAction
import app.fragment.actions.VpnRefreshHandler
import app.fragment.actions.VpnSheetCollapseListener
import app.fragment.actions.VpnSheetToggleListener
import app.fragment.actions.VpnStartClickListener
import app.fragment.actions.VpnStateChangeAction
import app.fragment.actions.VpnStateHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ClickTracker
import viewmodel.LoadingViewModel

class PowerVPNFragment : BindingFragment<FragmentPowerVpnBinding>() {
    @JvmField
    var connecting = false
    @get:JvmName("getVpnViewModel")
    val viewModel: LoadingViewModel by viewModels()
    @JvmField
    val profilesLazy = lazy {
        viewModel.loadProfiles()
    }
    private val profiles by profilesLazy
    @get:JvmName("getProfileAdapter")
    val adapter by lazy { ProfileAdapter(profiles) }
    @get:JvmName("getBottomSheet")
    val bottomSheetBehavior: BottomSheetBehavior<RecyclerView> by lazy {
        ((viewBinding.rvProfile.layoutParams as? CoordinatorLayout.LayoutParams)
            ?: throw IllegalArgumentException(
                "The view is not a child of CoordinatorLayout"
            )).behavior as? BottomSheetBehavior<RecyclerView>
            ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
    }
    private val menuBinding by lazy {
        // Inflated with no parent and not attached, because its root becomes the PopupWindow's
        // content rather than part of the fragment layout.
        PowerPopMenuBinding.inflate(layoutInflater, null, false)
    }
    lateinit var menuPopup: PopupWindow
    private val pulseAnimator: ValueAnimator by lazy {
        // Goes 1 to 1.2 and back to 1 each cycle; the listener skips fractions up to 0.5, so the
        // button keeps its scale for the first half, then jumps near 1.2 and shrinks, e.g.
        // fraction 0.75 gives 1.2 + (1 - 1.2) * 0.5 = 1.1.
        val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        // Set up the update listener for the scale animation
        animator.addUpdateListener { animation ->
            if (animation.animatedFraction <= 0.5f) return@addUpdateListener
            val value = animation.animatedValue as Float
            viewBinding.imageState.scaleX = value
            viewBinding.imageState.scaleY = value
        }
        animator
    }

    private val rotateAnimator: ValueAnimator by lazy {
        // One full turn per cycle; 360 and 0 degrees look the same, so restarting shows no jump.
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        // Set up the update listener for the rotation animation
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            viewBinding.stateCircle.rotation = value
        }
        animator
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. The grant result is ignored. connecting alone picks
     * the branch.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        lifecycleNav {
            // The result data is never read, so this delay and the isPreparing reset happen even
            // when the system dialog was cancelled.
            delay(500)
            VpnState.isPreparing = false
            if (connecting) {
                // Inside the coroutine, this is the CoroutineScope, hence the qualified this for
                // the fragment.
                observeConnected(viewBinding, this@PowerVPNFragment)
            } else {
                observeDisconnected(viewBinding, this@PowerVPNFragment)
            }
        }
    }

    private val stateAnimator: AnimatorSet by lazy {
        // The set's 500 ms duration overrides both children, so a pulse and a turn each take half
        // a second.
        val animatorSet = AnimatorSet().apply {
            duration = 500
        }
        // play with runs both animators together; showConnecting is the only place here that
        // starts the set, and the other two helpers cancel it.
        animatorSet.play(pulseAnimator).with(rotateAnimator)
        animatorSet
    }

    @JvmField
    val powerDialogLazy = lazy { PowerDialogFragment() }
    val powerDialog by powerDialogLazy

    /** Marks the connect the user started from the power button as a toggle in progress. */
    fun startConnecting() {
        VpnFlags.toggling = true
    }

    /**
     * Hands a started connect to the scan screen (STATE_TYPE 1), which leads on to the result itself: no toggle is
     * left for home's Connected observer.
     */
    fun connectThroughScan() {
        // ClickTracker.navOptions is shared by every navigate call here.
        findNavController().navigate(R.id.fragment_scan, bundleOf("STATE_TYPE" to 1), ClickTracker.navOptions)
        VpnFlags.toggling = false
    }


    override fun getStatusViewId(): Int? = R.id.vpn_status

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPowerVpnBinding {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        return FragmentPowerVpnBinding.inflate(inflater, container, false)
    }

    // Runs the block in a new coroutine once the owner has reached the resumed state.
    private inline fun LifecycleOwner.lifecycleNav(crossinline block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            withResumed {
                // The inner launch lets block call suspend functions, which withResumed's lambda
                // cannot, and its empty handler swallows any exception block throws instead of
                // crashing.
                lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    block()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Two nested lifecycleNav calls: after 200 ms the fragment must be resumed again before
        // the further 300 ms, so the check runs at least half a second after resume.
        lifecycleNav {
            delay(200)
            lifecycleNav {
                delay(300)
                if (VpnState.pendingConnect) {
                    // A pending connect replays through imageState's VpnStartClickListener;
                    // pendingNetClick is only checked when no connect is pending.
                    viewBinding.imageState.callOnClick()
                } else if (VpnState.pendingNetClick) {
                    viewBinding.netIcon.callOnClick()
                }
            }
        }
        // These ad requests are issued on every resume, not once per fragment.
        AdLoader.requestAd(1, AdConfigRegistry.inInterstitialAd)
        AdLoader.requestAd(1, AdConfigRegistry.backupInterstitialAd)
        AdLoader.requestAd(2, AdConfigRegistry.homeNativeAdmobAd)
        AdLoader.requestAd(1, AdConfigRegistry.finishInterstitialAd)
    }

    override fun getViewModel(): LoadingViewModel {
        return viewModel
    }

    override fun setupViews(binding: FragmentPowerVpnBinding) {
        // Both observers use the fragment itself as lifecycle owner.
        VpnState.stateLive.observe(this@PowerVPNFragment, VpnRefreshHandler(this@PowerVPNFragment)::invoke)
        viewModel.profileLiveData.observe(this@PowerVPNFragment, ProfileImageBinder(binding, this@PowerVPNFragment)::invoke)

        adapter.run {
            // This first use of adapter forces profiles to load.
            binding.rvProfile.adapter = this
            binding.rvProfile.layoutManager = LinearLayoutManager(activity)
            onItemSelected = ProfileSelectAction(binding, this@PowerVPNFragment)
        }
        menuBinding.run {
            menuPopup = PopupWindow(this.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // A focusable, outside-touchable popup is dismissed by a touch outside it or
                    // by back.
                    isFocusable = true
                }
            menuPopup.isOutsideTouchable = true
            menuPopup.elevation = 10.0f
        }
        bottomSheetBehavior.isDraggable = true
        binding.viewBottom.setOnClickListener(VpnSheetToggleListener(binding.viewBottom, this@PowerVPNFragment))
        bottomSheetBehavior.run {
            val slideListener = BottomSheetSlideListener(binding, this@PowerVPNFragment)
            addBottomSheetCallback(slideListener)
        }
        binding.viewBg.setOnClickListener(VpnSheetCollapseListener(binding.viewBg, this@PowerVPNFragment))
        activity?.let {
            // Registered with this fragment as owner and enabled, so it receives back presses
            // while the fragment is at least started.
            it.onBackPressedDispatcher.addCallback(this@PowerVPNFragment, true, PowerVpnBackHandler(this@PowerVPNFragment)::invoke)
        }
        binding.vpnMenu.setOnClickListener(
            MenuPopupClickListener(
                binding.vpnMenu,
                this@PowerVPNFragment,
                binding
            )
        )
        binding.imageState.setOnClickListener(
            VpnStartClickListener(
                binding.imageState,
                this@PowerVPNFragment,
                binding
            )
        )
        binding.viewClick.setOnClickListener(DebouncedProxyClick(binding.viewClick, binding))
        binding.viewConnect.setOnClickListener(DebouncedBindingClick(binding.viewConnect, binding))
        binding.viewVpn.setOnClickListener(DebouncedRecordClick(binding.viewVpn))
        // The net icon opens the network test: net scan, then net do and the traffic monitor.
        binding.netIcon.setOnClickListener {
            val now = System.currentTimeMillis()
            // A click counts only if more than 300 ms passed since the last accepted click on this
            // view id; the default 0 lets the first click through. Clicks at 1000 and 1200 ms give
            // 200, so the second is ignored and 1000 stays stored.
            if (now - ClickTracker.getClickTimes().get(it.id, 0L) > 300L) {
                ClickTracker.getClickTimes().put(it.id, now)
                findNavController().navigate(R.id.fragment_net_scan, null, ClickTracker.navOptions)
            }
        }
        menuBinding.tvPrivacy.setOnClickListener(DebouncedScanClickListener(menuBinding.tvPrivacy, this@PowerVPNFragment))
        menuBinding.tvRating.setOnClickListener(OpenStoreClickListener(menuBinding.tvRating, this@PowerVPNFragment))
        menuBinding.tvShare.setOnClickListener(ShareAppClickListener(menuBinding.tvShare, this@PowerVPNFragment))

        // Fills flAd with the home native ad every time views are set up.
        AdConfigRegistry.homeNativeAdmobAd.showNative(binding.flAd, this@PowerVPNFragment, false)

        activity?.also {
            (it as MainActivity).stateLiveDataLazy.value.observe(
                this@PowerVPNFragment,
                VpnStateChangeAction(it, binding, this@PowerVPNFragment)::invoke
            )
        }

    }


    companion object {
        const val INDEX_ZERO = 0

        @JvmStatic
        fun getProfiles(fragment: PowerVPNFragment) = fragment.profiles

        @JvmStatic
        @JvmName("showConnected")
        internal fun showConnected(binding: FragmentPowerVpnBinding, fragment: PowerVPNFragment) {
            // Cancel leaves the animators at whatever values they had, so scale and rotation are
            // reset by hand; the circle stays visible with the changing image.
            fragment.stateAnimator.cancel()
            binding.imageState.scaleX = 1f
            binding.imageState.scaleY = 1f
            binding.stateCircle.rotation = 0f
            binding.imageState.setImageResource(R.mipmap.icon_changing_bg)
            binding.stateCircle.visibility = View.VISIBLE
            binding.powerState.text = AppContextProvider.get().getString(R.string.connected)
        }

        @JvmStatic
        fun observeConnected(binding: FragmentPowerVpnBinding, fragment: PowerVPNFragment) {
            // The ad is shown on the activity; StartVpnAction runs when it closes, or at once without one.
            // requireActivity throws if the fragment is detached.
            AdConfigRegistry.inInterstitialAd.showAd(fragment.requireActivity(), StartVpnAction(binding, fragment)::invoke)
        }

        @JvmStatic
        @JvmName("showNotConnected")
        internal fun showNotConnected(binding: FragmentPowerVpnBinding, fragment: PowerVPNFragment) {
            // Unlike showConnected, this leaves rotation as it is and hides stateCircle instead;
            // it also hides viewVpn, which showConnecting made visible.
            fragment.stateAnimator.cancel()
            binding.imageState.scaleX = 1f
            binding.imageState.scaleY = 1f
            binding.imageState.setImageResource(R.mipmap.icon_default)
            binding.stateCircle.visibility = View.GONE
            binding.powerState.text = AppContextProvider.get().getString(R.string.not_connected)
            binding.viewVpn.visibility = View.GONE
        }

        @JvmStatic
        fun observeDisconnected(binding: FragmentPowerVpnBinding, fragment: PowerVPNFragment) {
            // VpnStateHandler runs after the interstitial closes, or at once without one, just as
            // StartVpnAction does for a connect.
            AdConfigRegistry.inInterstitialAd.showAd(fragment.requireActivity(), VpnStateHandler(binding, fragment)::invoke)
        }

        @JvmStatic
        @JvmName("showConnecting")
        internal fun showConnecting(binding: FragmentPowerVpnBinding, fragment: PowerVPNFragment) {
            // Scale is not reset here; the pulse listener only starts writing it in the second
            // half of the first cycle.
            binding.imageState.setImageResource(R.mipmap.icon_changing_bg)
            binding.stateCircle.visibility = View.VISIBLE
            fragment.stateAnimator.start()
            binding.viewVpn.visibility = View.VISIBLE
        }
    }
}
