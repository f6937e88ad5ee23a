/*
 * A Kotlin no-argument function that returns a new empty ArrayList of repositories;
 * AdConfigRegistry uses its INSTANCE as the lazy initializer for the shared list.
 */
package app.mirevel;

import com.fenvatra.tool.proxy.ads.ADRepository;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdListSupplier extends Lambda implements Function0 {
    public static final AdListSupplier INSTANCE = new AdListSupplier();

    public AdListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<ADRepository<?>>();
    }
}
