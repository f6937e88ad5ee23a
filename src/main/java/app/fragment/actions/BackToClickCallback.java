package app.fragment.actions;

import databinding.FragmentPowerStateBinding;

/**
 * Back press is routed to the back button's click listener, so both paths run the same handler.
 */
public final class BackToClickCallback extends gc.l_2 implements fc.l_2 {
    public final FragmentPowerStateBinding binding;

    public BackToClickCallback(FragmentPowerStateBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object d(Object obj) {
        androidx.activity.j_2 callback = (androidx.activity.j_2) obj;
        gc.k_2.f(callback, "$this$addCallback");
        this.binding.backButton.callOnClick();
        return tb.m_2.a;
    }
}
