package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of fragment_contract_expired, the layout of the contract-expired tile: it binds no
 * views or variables.
 */
public abstract class FragmentContractExpiredBinding extends ViewDataBinding {
    protected FragmentContractExpiredBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
