/*
 * Binds the views of a provider list screen with no variables or observed data. The public
 * constructor maps nine slots (the root plus the eight ids in VIEW_IDS), and the private
 * constructor casts eight of them into the LoginFragmentBinding constructor. executeBindings only
 * clears the single dirty flag, so once the views are captured this binding changes nothing on the
 * screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.zuhauseplus.R;

public final class ProviderListBinding extends LoginFragmentBinding
{
    public ProviderListBinding(DataBindingComponent bindingComponent, View root)
    {
        // Nine slots, with the root LinearLayout at 0 and the VIEW_IDS entries at 1 to 8. The null
        // second argument means this layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ProviderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The casts follow the superclass parameter order rather than slot order, so slot 7 (the
        // bottom space) comes first. Each cast must match the type declared in the layout or
        // construction throws.
        super(bindingComponent, root,
                (Space)bindings[7],
                (Button)bindings[8],
                (AppCompatEditText)bindings[2],
                (ExtendedTextInputLayout)bindings[1],
                (RecyclerView)bindings[4],
                (TextView)bindings[6],
                (ProgressBar)bindings[5],
                (FrameLayout)bindings[3]);
        ((LinearLayout)bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding(root) find this binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts at -1, so a pass is pending until executeBindings has run once.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray VIEW_IDS =
            new SparseIntArray();
    static
    {
        VIEW_IDS.put(R.id.provider_edit_layout, 1);
        VIEW_IDS.put(R.id.dnb_provider_filter, 2);
        VIEW_IDS.put(R.id.provider_list_wrapper, 3);
        VIEW_IDS.put(R.id.provider_list, 4);
        VIEW_IDS.put(R.id.provider_list_progress, 5);
        VIEW_IDS.put(R.id.provider_list_empty, 6);
        VIEW_IDS.put(R.id.bottom_space, 7);
        VIEW_IDS.put(R.id.dialog_primary_button, 8);
    }


    @Override
    protected final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 1 is the only flag this binding uses; it just marks that one empty pass is due.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object instance, int fieldId)
    {
        // No local fields are registered, so every change notice is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int BR_id, Object viewModel)
    {
        // Any variable id is accepted and reported as set, though nothing is stored, since the
        // layout declares no variables.
        return true;
    }

}
