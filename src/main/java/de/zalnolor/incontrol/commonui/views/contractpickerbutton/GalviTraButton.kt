package de.zalnolor.incontrol.commonui.views.contractpickerbutton

import android.content.Context
import android.util.AttributeSet
import galvitra.GalviTraButtonViewModel
import app.databinding.ViewModelBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

/**
 * Binds GalviTraButtonViewModel through item_contract_picker_button, and behaviour comes
 * from DataBindingView.
 */
class GalviTraButton(context: Context, attrs: AttributeSet?
) : DataBindingView<ViewModelBinding, GalviTraButtonViewModel>(context, attrs, 0, 0, R.layout.item_contract_picker_button)
