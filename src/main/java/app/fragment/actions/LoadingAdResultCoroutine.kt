/*
 * Wraps one call to the owner's PowerLoadingLifecycleNav extension as a suspend block, so that
 * call can be launched as a coroutine with the activity and the spinner animator.
 */
package app.fragment.actions

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The loading ad is ready: once [owner] is resumed it is shown and the spinner is cancelled (PowerLoadingLifecycleNav). */
class LoadingAdResultCoroutine(
    private val owner: LifecycleOwner,
    completion: Continuation<Unit>?,
    private val activity: FragmentActivity,
    private val animator: ValueAnimator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.PowerLoadingLifecycleNav(activity, animator)
}
