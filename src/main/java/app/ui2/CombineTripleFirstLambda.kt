/*
 * On a new value for the first of three inputs, calls combiner with that value followed by the
 * current values of first and second, then passes the result to target.trySetValue.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData as t_2
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel

class CombineTripleFirstLambda(
    private val combiner: GarreNiaFragmentViewModel.Combiner,
    private val first: NonNullLiveData<Any>,
    private val second: NonNullLiveData<Any>,
    private val target: t_2<Any?>
) : (Any) -> Unit {
    override fun invoke(value1: Any) {
        target.trySetValue(combiner(value1, first.d(), second.d()))
    }
}
