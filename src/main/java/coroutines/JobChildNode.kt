/*
 * Abstract JobSupport subtype that adds no behaviour of its own.
 */
package coroutines

abstract class JobChildNode: JobSupport()
