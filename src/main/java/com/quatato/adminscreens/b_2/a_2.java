// Stand-in for the Quatato feedback SDK's admin request callback (the SDK is not served; its files
// in the tree name it com.quatato.adminscreens.b_2.a_2): the result of a design-time request as the
// admin screens receive it, handed on to a delegate.
package com.quatato.adminscreens.b_2;

import app.interaction.ResultCallback;

public class a_2 implements ResultCallback {
    public final ResultCallback delegate;

    public a_2(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object item) {
        if (delegate != null) {
            delegate.onSuccess(item);
        }
    }

    @Override
    public void onSuccess() {
        if (delegate != null) {
            delegate.onSuccess();
        }
    }

    @Override
    public void fail(int errorType, String errorMessage) {
        if (delegate != null) {
            delegate.fail(errorType, errorMessage);
        }
    }
}
