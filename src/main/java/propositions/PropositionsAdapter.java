// Stand-in for the Quatato feedback SDK's proposition list (the SDK is not served): its rows' touch
// listeners tell the adapter's consumers which proposition's end icon was touched.
package propositions;

import java.util.ArrayList;

import app.data.DrawableTouchListener;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;
import functions.Consumer2;

public final class PropositionsAdapter {
    public final ArrayList<Consumer2> consumers = new ArrayList<>();

    public static final class ItemTouchListener extends DrawableTouchListener.Concrete {
        public final PropositionsAdapter adapter;
        public final Object item;

        public ItemTouchListener(TTFAppCompatRadioButton view, PropositionsAdapter adapter, Object item) {
            super(view);
            this.adapter = adapter;
            this.item = item;
        }
    }
}
