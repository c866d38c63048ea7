// Stand-in for the Quatato feedback SDK's consumer callback (the SDK is not served; its files in
// the tree import it under several packages): takes one value.
package functions;

public interface Consumer2<T> {
    void apply(T value);
}
