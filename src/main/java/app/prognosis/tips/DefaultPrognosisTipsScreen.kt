/*
 * A PrognosisTipsAction singleton that carries no data.
 */
package app.prognosis.tips

object DefaultPrognosisTipsScreen : PrognosisTipsAction()
