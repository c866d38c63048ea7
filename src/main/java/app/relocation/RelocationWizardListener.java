/*
 * Callback through which a relocation wizard fragment is handed over to be shown.
 */
package app.relocation;

import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment;

public interface RelocationWizardListener {
    void showRelocation(RelocationWizardFragment relocationWizardFragment);
}
