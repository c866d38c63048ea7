/*
 * Info tile that inflates a data-bound layout into itself with child clipping turned off.
 * setLastChanceMessage sets a fixed header and either formats the due-date text into the message
 * or hides the message when none is given.
 */
package de.zalnolor.incontrol.turnus_change.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import java.util.Optional;

import pi.InfoTileBinding;

public class TurnusChangeTile extends LinearLayout {

    public final InfoTileBinding binding;

    public TurnusChangeTile(Context context) {
        super(context, null, 0);
        setClipChildren(false);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = (InfoTileBinding) ViewDataBinding.O(inflater, R.layout.info_tile, this, true, null);
    }

    public final void setLastChanceMessage(Optional<String> dueDateMessage) {
        binding.infoHeader.setText(R.string.info_header_installment_change_last_chance);
        // An empty Optional hides the message view. The present branch only sets the text and
        // leaves visibility as it was.
        if (!dueDateMessage.isPresent()) {
            binding.infoMessage.setVisibility(GONE);
        } else {
            // The string resource is used as a format pattern, with the due-date text as its only
            // argument.
            String message = String.format(getResources()
                            .getString(R.string.info_message_installment_change_last_chance),
                    dueDateMessage.get()
            );
            binding.infoMessage.setText(message);
        }
    }
}
