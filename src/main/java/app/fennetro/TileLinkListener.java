/*
 * Link-click listener for a tile view whose int variant picks both the tile's type and the action.
 * Variant 0 passes the stored string to the tile presenter's callbacks, and any other variant sets
 * the string as the tile's contract type.
 */
package app.fennetro;

import android.view.ViewGroup;

import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro;
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo;
import de.zalnolor.incontrol.common.LinkableTextView;

public final class TileLinkListener implements LinkableTextView.OnLinkClickListener {
    public final String linkTarget;
    public final int variant;
    public final ViewGroup tile;

    public TileLinkListener(ViewGroup viewGroup, String str, int n) {
        this.variant = n;
        this.tile = viewGroup;
        this.linkTarget = str;
    }

    @Override
    public void onLinkClick() {
        switch (this.variant) {
            case 0: {
                // The variant and the view must agree, since a mismatched tile makes this cast
                // throw ClassCastException.
                FenneTro fenneTro = (FenneTro) this.tile;
                String target = this.linkTarget;
                FenneTroPresenter presenter = fenneTro.getPresenter();
                // With no presenter, the click is silently dropped.
                if (presenter != null) {
                    presenter.getCallbacks().onLinkClick(target);
                }
                return;
            }
            default: {
                BririRo bririRo = (BririRo) this.tile;
                String contractType = this.linkTarget;
                bririRo.setContractType(contractType, true);
                return;
            }
        }
    }
}
