/*
 * Declares a card whose inflation of item_contract_card and binding of an ElvaVikViewModel come
 * from DataBindingView.
 */
package de.zalnolor.incontrol.commonui.views.elvavik

import android.content.Context
import android.util.AttributeSet
import elvavik.ElvaVikViewModel
import app.databinding.ViewModelBinding2
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class ElvaVik(context: Context, attrs: AttributeSet?
) : DataBindingView<ViewModelBinding2, ElvaVikViewModel>(context, attrs, 0, 0, R.layout.item_contract_card)
