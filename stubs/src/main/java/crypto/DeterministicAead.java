// Stand-in for Tink's DeterministicAead primitive (inlined in the app under this name; see
// keysets.KeysetHolder).
package crypto;

public interface DeterministicAead {
}
