package session;

public final class ReleaseRunnable implements mn.a_2 {
    public final int kind;
    public final MekSessionManagerImpl owner;

    public ReleaseRunnable(MekSessionManagerImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only kind 0 moves the owner to state 3. Every other kind, not just 1, moves it to state
        // 2.
        switch (kind) {
            case 0:
                {
                    MekSessionManagerImpl owner = this.owner;
                    uo.h_2.f(owner, "this$0");
                    owner.setState(3);
                    return;
                }
            default:
                {
                    MekSessionManagerImpl owner = this.owner;
                    uo.h_2.f(owner, "this$0");
                    owner.setState(2);
                    return;
                }
        }
    }
}
