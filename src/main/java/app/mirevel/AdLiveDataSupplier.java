/*
 * A Kotlin no-argument function that builds a MutableLiveData already holding its repository, so
 * an observer attached before any update still receives that repository as the current value.
 */
package app.mirevel;

import androidx.lifecycle.MutableLiveData;

import com.fenvatra.tool.proxy.ads.ADRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLiveDataSupplier<T> extends Lambda<MutableLiveData<ADRepository<T>>> implements Function0<MutableLiveData<ADRepository<T>>> {
    public final ADRepository<T> repository;

    public AdLiveDataSupplier(ADRepository<T> repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public final MutableLiveData<ADRepository<T>> invoke() {
        return new MutableLiveData<>(this.repository);
    }
}
