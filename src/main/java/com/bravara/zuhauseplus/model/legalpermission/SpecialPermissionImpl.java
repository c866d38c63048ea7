/*
 * Pairs a purpose name with its PermissionState, both set by the constructor and returned
 * unchanged by the SpecialPermission getters.
 */
package com.bravara.zuhauseplus.model.legalpermission;

import androidx.annotation.Keep;

import app.permissions.PermissionState;
import j6.SpecialPermission;

@Keep
public class SpecialPermissionImpl implements SpecialPermission {
    private String purposeName;
    private PermissionState state;

    public SpecialPermissionImpl(String purposeName, PermissionState state) {
        this.purposeName = purposeName;
        this.state = state;
    }

    @Override
    public String getPurposeName() {
        return purposeName;
    }

    @Override
    public PermissionState getState() {
        return state;
    }
}
