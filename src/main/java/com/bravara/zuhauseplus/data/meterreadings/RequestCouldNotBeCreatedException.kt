/*
 * Signals that a meter-readings request could not be built.
 */
package com.bravara.zuhauseplus.data.meterreadings

class RequestCouldNotBeCreatedException : Exception()
