/*
 * An unchecked exception type that carries no message or cause.
 */
package com.bravara.zuhauseplus.model.geo

class ResolvableLocationException : RuntimeException()
