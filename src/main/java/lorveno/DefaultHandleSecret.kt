/*
 * Stateless HandleSecretAction that carries no secret type information.
 */
package lorveno

object DefaultHandleSecret : HandleSecretAction()
