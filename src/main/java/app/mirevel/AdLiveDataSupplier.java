package app.mirevel;

import com.fenvatra.tool.proxy.ads.ADRepository;

/**
 * Each call to o() builds a new androidx.lifecycle.v_2 around this repository.
 */
public final class AdLiveDataSupplier extends gc.l_2 implements fc.a_2 {
    public final ADRepository<Object> repository;

    public AdLiveDataSupplier(ADRepository<Object> repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public final Object o() {
        return new androidx.lifecycle.v_2<>(this.repository);
    }
}
