package app.fragment.actions;

public final class SilentCoroutineHandlerB extends yb.a_2 implements kotlinx.coroutines.z_2 {
    public SilentCoroutineHandlerB() {
        super(kotlinx.coroutines.z_2.a_2.v);
    }

    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void k(yb.f_2 context, Throwable th) {
    }
}
