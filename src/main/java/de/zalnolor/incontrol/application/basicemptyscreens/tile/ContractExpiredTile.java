/*
 * Inflates the contract-expired layout into this LinearLayout at construction and exposes the
 * generated binding for callers to reach its views.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import databinding.FragmentContractExpiredBinding;

public class ContractExpiredTile extends LinearLayout {
    public final FragmentContractExpiredBinding binding;

    /**
     * Only a Context is taken, so this tile is built in code; inflating it from XML would need a
     * constructor that takes an AttributeSet.
     */
    public ContractExpiredTile(@NonNull Context context) {
        super(context, null, 0);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contract_expired, this, true);
    }
}
