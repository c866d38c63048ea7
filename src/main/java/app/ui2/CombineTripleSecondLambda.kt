/*
 * On a new value for the middle input, calls combiner with first's current value, then the new
 * value, then second's current value, and passes the result to target.trySetValue.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData as t_2
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel

class CombineTripleSecondLambda(
    private val combiner: GarreNiaFragmentViewModel.Combiner,
    private val first: NonNullLiveData<Any>,
    private val second: NonNullLiveData<Any>,
    private val target: t_2<Any?>
) : (Any) -> Unit {
    override fun invoke(value2: Any) {
        target.trySetValue(combiner(first.d(), value2, second.d()))
    }
}
