/*
 * Wraps a callback as an androidx Observer: each onChanged value goes to the callback's d method,
 * and equals and hashCode delegate to the callback, so adapters over equal callbacks match.
 */
package com.fenvatra.tool.proxy.main.fragment;

import androidx.lifecycle.Observer;

import fc.l_2;

import gc.f_2;

import runtime.AdLaunchContext;

public final class ObserverAdapter implements Observer, f_2 {
    public final l_2 callback;

    public ObserverAdapter(l_2 function) {
        this.callback = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and an f_2 can match, not only another
        // ObserverAdapter.
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return AdLaunchContext.areEqual(this.callback, 
            ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final l_2 a() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.d(obj);
    }
}
