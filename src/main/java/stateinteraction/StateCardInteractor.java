package stateinteraction;

import app.userdata.UserDataRepository;
import contract.ContractLinks;
import data.DataInteractor;

/**
 * The data a state card's presenter works with (the fragment component's binding 7): the data
 * interactor, the user data and the contract links. Nothing reads the binding, so it only holds them.
 */
public final class StateCardInteractor {

    public final DataInteractor dataInteractor;
    public final UserDataRepository userDataRepository;
    public final ContractLinks contractLinks;

    public StateCardInteractor(DataInteractor dataInteractor, UserDataRepository userDataRepository, ContractLinks contractLinks) {
        this.dataInteractor = dataInteractor;
        this.userDataRepository = userDataRepository;
        this.contractLinks = contractLinks;
    }
}
