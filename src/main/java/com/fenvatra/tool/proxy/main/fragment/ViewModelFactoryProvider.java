/*
 * Picks which k() result o() returns. The result from b1_2.a(owner) is preferred when that object
 * is a g_2 and its k() is not null. Otherwise, including when its k() returns null, the value
 * comes from fragment.k().
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

import gc.l_2;

import tb.e_2;

public final class ViewModelFactoryProvider extends l_2 implements fc.a_2 {
    public final p_2 fragment;
    public final e_2 owner;

    public ViewModelFactoryProvider(p_2 fragment, e_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object o() {
        p0_2 storeOwner = b1_2.a(owner);
        g_2 hasFactory;
        if (storeOwner instanceof g_2) {
            hasFactory = (g_2) storeOwner;
        } else {
            hasFactory = null;
        }
        m0_2.b_2 factory;
        if (hasFactory != null) {
            factory = hasFactory.k();
            if (factory != null) {
                return factory;
            }
        }
        // This fallback is also returned as-is when it is null.
        factory = fragment.k();
        return factory;
    }
}
