/*
 * Robolectric shadow for ValueAnimator that forwards setRepeatCount to the real framework method
 * instead of using ShadowValueAnimator's handling; a test turns it on through @Config(shadows).
 */
package com.fenvatra.tool.proxy.main.activity;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/** Robolectric plays an INFINITE animator only twice; this keeps the loading spinner turning as on a device. */
@Implements(ValueAnimator.class)
public class EndlessSpinnerShadow extends ShadowValueAnimator {
    @RealObject
    private ValueAnimator realAnimator;

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        // Because of @Direct on Real, the call reaches the framework's own setRepeatCount and not
        // this shadow again, so it does not recurse.
        Reflector.reflector(Real.class, realAnimator).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface Real {
        @Direct
        void setRepeatCount(int count);
    }
}
