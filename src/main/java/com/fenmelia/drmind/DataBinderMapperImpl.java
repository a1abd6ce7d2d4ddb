package com.fenmelia.drmind;

import android.util.SparseIntArray;

import c.l.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<a> a() {
        // Capacity 1: exactly one mapper, from the base adapters library, is returned.
        ArrayList<a> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
