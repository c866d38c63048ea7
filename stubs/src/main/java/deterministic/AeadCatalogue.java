// Stand-in for Tink's deterministic-AEAD primitive wrapper (inlined in the app under this name):
// registered with crypto.Registry.
package deterministic;

public final class AeadCatalogue {
}
