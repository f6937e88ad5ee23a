package app.fragment.actions;

/**
 * Coroutine context exception handler; any failure in coroutines using it is discarded without
 * logging.
 */
public final class SilentCoroutineHandler extends yb.a_2 implements kotlinx.coroutines.z_2 {
    public SilentCoroutineHandler() {
        super(kotlinx.coroutines.z_2.a_2.v);
    }

    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void k(yb.f_2 context, Throwable th) {
    }
}
