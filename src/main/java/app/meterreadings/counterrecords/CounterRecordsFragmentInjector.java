/*
 * Injection interface whose one method takes a counter-records fragment to inject.
 */
package app.meterreadings.counterrecords;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment;

public interface CounterRecordsFragmentInjector {
    void inject(CounterRecordsFragment counterRecordsFragment);
}
