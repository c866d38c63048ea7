/*
 * Returns a new list holding only readings whose isPlausible is true, keeping their order; null
 * and false are both dropped.
 */
package app.consumption2

import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading

object PlausibleReadingsFilter : (List<RemoteMeterReading>) -> List<RemoteMeterReading> {

    override fun invoke(src: List<RemoteMeterReading>): List<RemoteMeterReading> =
        ArrayList<RemoteMeterReading>().apply {
            src.forEach {
                // The explicit comparison with true is required because isPlausible is a nullable
                // Boolean.
                if (it.isPlausible == true)
                    add(it)
            }
        }
}
