/*
 * Fragment base whose ContractAddedAware check always answers false and cannot be overridden by
 * subclasses.
 */
package de.zalnolor.incontrol.common

import androidx.fragment.app.Fragment
import app.meterreading3.ContractAddedAware

abstract class BaseFragment : Fragment(), ContractAddedAware {
    final override fun isContractAdded(): Boolean = false
}
