package utils

import app.injection.AppComponentImpl
import component.GeneratedComponentHolder
import de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment
import dschelp.DscHelpPresenter

/** Injects the DSC help fragment (a plain fragment) from the application's component. */
fun inject(fragment: DscHelpFragment) {
    val component = (fragment.requireContext().applicationContext as GeneratedComponentHolder).generatedComponent() as AppComponentImpl
    fragment.presenter = DscHelpPresenter(fragment, component.userDataRepository.get(), component.schedulerProvider.get())
}
