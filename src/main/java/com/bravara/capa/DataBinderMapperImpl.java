package com.bravara.capa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout ids bound by this module; empty, so no binding is created here.
    public static final SparseIntArray sparseLayoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Bindings for layouts outside this module come from the base-adapters mapper listed here.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent id, so the tag check applies only to ids
        // stored with a positive value.
        if (sparseLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // An empty array returns null without reading viewArr[0], which would otherwise throw.
        if (viewArr.length != 0 && sparseLayoutIds.get(layoutId) > 0) {
            if (viewArr[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // No layout of this module carries a tag, so every tag is unknown here.
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // The module declares no variables; its BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }
}
