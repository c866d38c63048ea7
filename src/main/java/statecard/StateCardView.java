package statecard;

/**
 * The screen a state card presenter is built for (the fragment component's binding 7, which casts
 * its fragment to this type). The presenter calls nothing on it.
 */
public interface StateCardView {
}
