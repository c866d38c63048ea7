package app.meterreading3

interface ViewModelHolder<VM : BaseViewModel<*, *>> {

    /**
     * The view model of this host, typed as the host declares it.
     */
    val viewModel: VM
}
