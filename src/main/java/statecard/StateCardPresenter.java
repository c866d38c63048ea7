package statecard;

import androidx.lifecycle.u_2;

import stateinteraction.StateCardInteractor;

/**
 * A state card's presenter as the fragment component builds it (binding 7): the card's screen, the
 * interactor over the contract data and the app settings' holder. Nothing reads the binding, so it
 * holds what it is given and has no members of its own.
 */
public final class StateCardPresenter {

    public final StateCardView view;
    public final StateCardInteractor interactor;
    public final u_2 settingsHolder;

    public StateCardPresenter(StateCardView view, StateCardInteractor interactor, u_2 settingsHolder) {
        this.view = view;
        this.interactor = interactor;
        this.settingsHolder = settingsHolder;
    }
}
