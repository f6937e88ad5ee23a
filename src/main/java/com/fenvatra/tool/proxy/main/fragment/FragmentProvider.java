/*
 * o() returns the fragment passed to the constructor, unchanged on every call, without creating or
 * looking up anything.
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.fragment.app.p_2;

import gc.l_2;

public final class FragmentProvider extends l_2 implements fc.a_2 {
    public final p_2 fragment;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object o() {
        return fragment;
    }
}
