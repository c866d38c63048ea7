package consumption;

import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment;

/**
 * The fragment component as CostConsumptionFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface CostConsumptionFragment_GeneratedInjector {

    void inject(CostConsumptionFragment fragment);
}
