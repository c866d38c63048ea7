package app.meterreading3

internal interface ViewModelHolder {

    /**
     * Star projections let a holder expose a view model of any argument and event type.
     */
    fun getViewModel(): BaseViewModel<*, *>
}
