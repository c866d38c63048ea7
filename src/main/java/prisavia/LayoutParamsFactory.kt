/*
 * Function object that ignores its context and returns new RadioGroup params of full width and
 * content height.
 */
package prisavia

import android.content.Context
import android.widget.RadioGroup

object LayoutParamsFactory : (Context) -> RadioGroup.LayoutParams {
    override fun invoke(context: Context): RadioGroup.LayoutParams {
        return RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
    }
}
