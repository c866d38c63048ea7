/*
 * Binds a DirectDebitCardItem through DataBindingView using TitleBinding and
 * R.layout.item_direct_debit_card, forwarding the XML attributes and passing zero for both style
 * arguments.
 */
package de.zalnolor.incontrol.commonui.views.directdebitcard

import android.content.Context
import android.util.AttributeSet
import app.databinding.TitleBinding
import app.directdebit.DirectDebitCardItem
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class DirectDebitCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<TitleBinding, DirectDebitCardItem>(
        context,
        attrs,
        0,
        0,
        R.layout.item_direct_debit_card
    )
