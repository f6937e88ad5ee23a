package app.fragment.actions;

public final class NoOpAction extends gc.l_2 implements fc.a_2 {
    /**
     * Shared instance for callers that need a completion action but have nothing to run.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object o() {
        return tb.m_2.a;
    }
}
