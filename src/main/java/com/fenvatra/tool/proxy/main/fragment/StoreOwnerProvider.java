/*
 * o() forwards to the wrapped FragmentProvider and casts its result to p0_2, so a fragment that is
 * not a p0_2 fails with ClassCastException.
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.lifecycle.p0_2;

import gc.l_2;

public final class StoreOwnerProvider extends l_2 implements fc.a_2 {
    public final fc.a_2 provider;

    public StoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object o() {
        return (p0_2) provider.o();
    }
}
