/*
 * Keeps only readings whose isPlausible is exactly true. Readings with a null or false value are
 * dropped, and an empty input gives an empty list.
 */
package zalreria

import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading

internal object PlausibleReadingFilter : (List<RemoteMeterReading>) -> List<RemoteMeterReading> {
    override fun invoke(p1: List<RemoteMeterReading>): List<RemoteMeterReading> {
        return p1.filter { it.isPlausible == true }
    }

}
