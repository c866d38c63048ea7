/*
 * Action that moves a MekSessionManagerImpl to one of two auth states when run: kind 0 selects
 * AuthState.MEK, and every other kind selects AuthState.APPAPI. The owner is checked for null on
 * every run before setState is called.
 */
package session;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseRunnable implements Action {
    public final int kind;
    public final MekSessionManagerImpl owner;

    public ReleaseRunnable(MekSessionManagerImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    MekSessionManagerImpl owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.setState(AuthState.MEK);
                    return;
                }
            default:
                {
                    MekSessionManagerImpl owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.setState(AuthState.APPAPI);
                    return;
                }
        }
    }
}
