/*
 * CreationExtrasProvider.o() asks b1_2.a for the object behind owner. When that object is a g_2,
 * it returns that object's l() result. Otherwise it returns the fixed h1.a_2.a_3.b value, so o()
 * has a value to return in both cases.
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p0_2;

import gc.l_2;

import tb.e_2;

public final class CreationExtrasProvider extends l_2 implements fc.a_2 {
    public final e_2 owner;

    public CreationExtrasProvider(e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object o() {
        p0_2 storeOwner = b1_2.a(owner);
        g_2 hasExtras;
        if (storeOwner instanceof g_2) {
            hasExtras = (g_2) storeOwner;
        } else {
            hasExtras = null;
        }
        return hasExtras != null ? hasExtras.l() : h1.a_2.a_3.b;
    }
}
