/*
 * Fills an inflated info tile with a header and, where data allows, a formatted message, one
 * method per FirstSessionHandler state. Each show method sets messageView from a string resource,
 * then either formats a value into infoBox or hides infoBox when there is no value to show. The
 * binding is created once in init and reused by every show call.
 */
package de.zalnolor.incontrol.turnuschange.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import de.zalnolor.zuhauseplus.R
import app.databinding.InfoTileBinding
import infotile.FirstSessionHandler

import java.util.Optional

class TurnusChangeTile(context: Context?) : LinearLayout(context, null, 0), FirstSessionHandler {
    val binding: InfoTileBinding

    init {
        // Turning clipping off lets the inflated children draw outside their own bounds instead of
        // being cut at them.
        clipChildren = false
        val inflater = LayoutInflater.from(context)
        // Inflating with attach set to true adds the tile views as children of this LinearLayout,
        // so the show methods only update views through the kept binding.
        binding = InfoTileBinding.inflate(inflater, this, true)
    }

    override fun showInstallmentChangePaused() {
        binding.messageView.setText(R.string.info_header_installment_change_paused)
        binding.infoBox.setText(resources.getString(R.string.info_message_installment_change_paused))
    }

    override fun showEnterMeterReadingWithInfo(mdmId: String?) {
        binding.messageView.setText(R.string.info_header_enter_current_meter_reading)
        // A non-null mdmId fills the format placeholder of the message resource; with null the box
        // is hidden instead of showing the unfilled format text.
        if(mdmId!=null) {
            binding.infoBox.setText(
                String.format(
                    resources.getString(R.string.info_message_enter_current_meter_reading),
                    mdmId
                )
            )
        } else  {
            binding.infoBox.visibility = View.GONE
        }
    }
    override fun showEnterMeterReading() {
        binding.messageView.setText(R.string.info_header_enter_current_meter_reading)
        binding.infoBox.visibility = View.GONE
    }

    override fun showInstallmentChangeLastChance(customerCenterUrl: Optional<String>) {
        binding.messageView.setText(R.string.info_header_installment_change_last_chance)

        // An empty Optional hides the box; a present value is put into the message resource's
        // format placeholder.
        if(!customerCenterUrl.isPresent)  {
            binding.infoBox.visibility = View.GONE;
        } else {
            binding.infoBox.setText(
                String.format(
                    resources.getString(R.string.info_message_installment_change_last_chance),
                    customerCenterUrl.get()
                )
            )
        }
    }
}
