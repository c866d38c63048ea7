/*
 * Abstract type of the main dispatcher built in AndroidDispatchers' init block.
 */
package app.dispatch

import coroutines.c0_2
import coroutines.y0_2

abstract class MainDispatcher : y0_2(), c0_2
