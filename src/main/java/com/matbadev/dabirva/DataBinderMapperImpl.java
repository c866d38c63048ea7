// Stand-in for Dabirva's generated data-binding mapper (com.matbadev.dabirva, not served). The app
// binds no Dabirva layout, so this mapper knows no layout and no binding id. It stands in
// src/main/java, not in stubs/, because its methods name the app's generated DataBindingComponent.
package com.matbadev.dabirva;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
