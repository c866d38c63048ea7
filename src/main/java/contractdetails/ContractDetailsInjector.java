package contractdetails;

import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment;

/**
 * The fragment component as ContractDetailsFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface ContractDetailsInjector {

    void inject(ContractDetailsFragment fragment);
}
