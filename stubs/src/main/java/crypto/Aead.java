// Stand-in for Tink's Aead primitive (inlined in the app under this name; see keysets.KeysetHolder).
package crypto;

public interface Aead {
}
