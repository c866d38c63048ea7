/*
 * Binds a screen holding a cost circle chart, an installment slider, current and recommended
 * installment rows, cancel and save buttons, an error banner and an included toolbar. The public
 * constructor runs mapBindings over 20 slots: INCLUDES places the toolbar in slot 1 and VIEW_IDS
 * places the other views in slots 2 to 19. The private constructor then casts those slots into the
 * superclass constructor. No variables are bound here, so executeBindings only clears the local
 * flags and forwards to the toolbar binding, and pending state is the union of both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider;
import de.zalnolor.zuhauseplus.R;

public final class InstallmentSliderBinding extends ChartDetailBinding
{
    public InstallmentSliderBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array length of 20 covers slot 0 (the root RelativeLayout), slot 1 (the toolbar
        // include) and slots 2 to 19 from VIEW_IDS; a larger index in VIEW_IDS would fall outside
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private InstallmentSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast must match the view type declared in the layout for that slot, or construction
        // fails with a ClassCastException. The argument order follows the superclass constructor,
        // not slot order.
        super(bindingComponent, root,
                (Button)bindings[17],
                (CircularBarChart)bindings[3],
                (TextView)bindings[2],
                (TextView)bindings[4],
                (LinearLayout)bindings[11],
                (TextView)bindings[13],
                (StateMessageView)bindings[19],
                (ImageButton)bindings[5],
                (LinkableTextView)bindings[7],
                (TextView)bindings[6],
                (LinearLayout)bindings[14],
                (TextView)bindings[16],
                (Button)bindings[18],
                (HorizontalNumberSlider)bindings[9],
                (ToolbarBaseBinding)bindings[1]);
        ((RelativeLayout)bindings[0]).setTag(null);
        // setContainedBinding links the toolbar binding to this one, so the toolbar's rebind
        // requests are routed through this binding. It is skipped when the include slot produced
        // no binding.
        if (includedBinding != null)
        {
            setContainedBinding(includedBinding);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        // This sets the full-rebind flag and schedules the first binding pass, so the toolbar is
        // bound even before anything changes.
        invalidateAll();
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before the first pass. Bit
     * 0x1 marks a toolbar change and bit 0x2 marks a full invalidation.
     */
    public long mDirtyFlags = -1;
    /**
     * Sized for the same 20 slots as mapBindings; it describes includes only, not plain views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(20);
    static
    {
        // Under root slot 0, the layout toolbar_base is included and its binding is stored in slot
        // 1.
        INCLUDES.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
    }

    /**
     * Maps each view id to its slot in the bindings array; ids not listed here are left out of
     * that array.
     */
    public static final SparseIntArray VIEW_IDS =
            new SparseIntArray();
    static
    {
        VIEW_IDS.put(R.id.cost_circle_header, 2);
        VIEW_IDS.put(R.id.cost_circle, 3);
        VIEW_IDS.put(R.id.cost_circle_placeholder, 4);
        VIEW_IDS.put(R.id.info_i, 5);
        VIEW_IDS.put(R.id.installment_uncertain_text, 6);
        VIEW_IDS.put(R.id.installment_uncertain_action, 7);
        VIEW_IDS.put(R.id.slider_container, 8);
        VIEW_IDS.put(R.id.slider, 9);
        VIEW_IDS.put(R.id.slider_footer, 10);
        VIEW_IDS.put(R.id.current_installment_clickable_container, 11);
        VIEW_IDS.put(R.id.current_installment_key, 12);
        VIEW_IDS.put(R.id.current_installment_value, 13);
        VIEW_IDS.put(R.id.recommended_installment_clickable_container, 14);
        VIEW_IDS.put(R.id.recommended_installment_key, 15);
        VIEW_IDS.put(R.id.recommended_installment_value, 16);
        VIEW_IDS.put(R.id.cancel_button, 17);
        VIEW_IDS.put(R.id.save_button, 18);
        VIEW_IDS.put(R.id.error_banner, 19);
    }

    @Override
    protected final void executeBindings()
    {
        // Flags are cleared under the lock before the toolbar runs, so a change raised while it
        // binds sets new bits for the next pass instead of being wiped.
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings now, in the same pass as this binding.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Even with no local bits set, a pending change inside the toolbar still counts as pending
        // here.
        if (includedBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigning 2 replaces any earlier bits; the toolbar is invalidated too, so both
            // rebind on the next pass.
            mDirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar's LiveData observers follow the same lifecycle as
        // this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int index, Object instance, int fieldId)
    {
        // Local field 0 is the only one handled, and the cast assumes it holds the toolbar
        // binding; any other index reports no change.
        switch (index)
        {
            case 0:
                return onChangeToolbar((ToolbarBaseBinding) instance, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBaseBinding Toolbar, int fieldId)
    {
        switch (fieldId)
        {
            // Field id 0 is the data-binding catch-all for "the whole object changed". Only that
            // id sets bit 0x1 and asks for a rebind.
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports success without storing anything, since this binding
     * declares no variables of its own.
     */
    @Override
    public final boolean setVariable(int BR_id, Object viewModel)
    {
        return true;
    }
}
