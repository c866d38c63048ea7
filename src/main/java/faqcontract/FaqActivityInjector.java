package faqcontract;

import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity;

/** Injects the help screen (the activity component implements it). */
public interface FaqActivityInjector {

    void injectFaqActivity(FaqActivity activity);
}
