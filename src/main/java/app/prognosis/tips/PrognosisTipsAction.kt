package app.prognosis.tips

/**
 * Events of the tips step for its fragment.
 */
sealed class PrognosisTipsAction
