/*
 * Every call resolves owner again through b1_2.a and returns that object's p() result, with
 * nothing cached here.
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.fragment.app.b1_2;

import gc.l_2;

import tb.e_2;

public final class ViewModelStoreProvider extends l_2 implements fc.a_2 {
    public final e_2 owner;

    public ViewModelStoreProvider(e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object o() {
        return b1_2.a(owner).p();
    }
}
