package app.prognosis.tips

/**
 * Host-side hook whose only operation is close().
 */
interface PrognosisTipsCallback {
    fun close()
}
