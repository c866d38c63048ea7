package app.callbacks.action

import app.meterreading3.ScreenArguments

/**
 * What a settings entry asks its host to open: the arguments of the screen to show, such as
 * [DependencyOverviewArguments].
 */
typealias CounterAction = ScreenArguments
