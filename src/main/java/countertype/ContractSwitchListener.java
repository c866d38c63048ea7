/*
 * Turns a settings switch into an OCR mode stored for one contract, then has the settings fragment
 * refresh its entries.
 */
package countertype;

import android.widget.CompoundButton;

import app.contract3.ContractContainer;
import app.settings.ContractSettingsStore;

import de.zalnolor.incontrol.application.settings.SettingsFragment;

public final class ContractSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final ContractContainer contractContainer;
  public final SettingsFragment fragment;

  public ContractSwitchListener(SettingsFragment settingsFragment, ContractContainer contractContainer) {
    this.fragment = settingsFragment;
    this.contractContainer = contractContainer;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    SettingsFragment fragment = this.fragment;
    ContractContainer contractContainer = this.contractContainer;
    // Checked maps to mode 2 and unchecked to mode 3, so switching off stores 3 under this
    // contract's number.
    int state = z ? 2 : 3;
    ContractSettingsStore store = fragment.contractSettingsStore;
    String contractId = contractContainer.getContractNumber();
    store.setOcrMode(contractId, state);
    // Runs after the store write, so the refreshed entries are built with the new mode already
    // saved.
    fragment.refreshEntries();
  }
}
