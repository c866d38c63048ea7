// Stand-in for Tink's AES-SIV key manager (inlined in the app under this name): registered with
// crypto.Registry; keys are made by keysets.KeysetHolder.
package deterministic;

public final class AeadKeyManager {
}
