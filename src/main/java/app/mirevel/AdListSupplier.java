package app.mirevel;

import com.fenvatra.tool.proxy.ads.ADRepository;

import java.util.ArrayList;

/**
 * Supplies the backing list for AdConfigRegistry.repositories. Every call to o() returns a new,
 * empty list.
 */
public final class AdListSupplier extends gc.l_2 implements fc.a_2 {
    public static final AdListSupplier INSTANCE = new AdListSupplier();

    public AdListSupplier() {
        super(0);
    }

    @Override
    public final Object o() {
        return new ArrayList<ADRepository<?>>();
    }
}
