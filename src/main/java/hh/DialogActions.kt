package hh

import java.util.function.Consumer

/**
 * The button actions of the unsupported-contract dialog, in the form its base dialog
 * (DialogDoubleButtonInfo) runs them.
 */
typealias OkAction = Consumer<Void>

typealias NavigateAction = Consumer<Void>
