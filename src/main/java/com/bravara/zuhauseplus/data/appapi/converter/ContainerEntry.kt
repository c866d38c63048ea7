package com.bravara.zuhauseplus.data.appapi.converter

/**
 * One implementation of an interface: its name in the container's "type" field and its class.
 */
class ContainerEntry<T : Any, IMPL : T>(
    val type: String,
    val implementationType: Class<IMPL>
)
