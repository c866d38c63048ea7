package app.api

import sn.h_2

/**
 * Supplies an h_2 on each call to createFlow.
 */
interface ApiFlowProvider {
  fun createFlow(): h_2
}
