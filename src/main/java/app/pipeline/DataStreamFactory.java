/*
 * Builds an RxJava Single that yields one email address for the current user, or an empty string.
 * It fetches user data through the repository in StreamDependencies and logs a failed fetch,
 * turning it into an empty Optional. It then gathers correspondence addresses and the customer's
 * own address in order without duplicates. SingleValueHelper.findSingleValue then reduces that
 * list to an Optional, which becomes the string result.
 */
package app.pipeline;

import app.consumption4.SingleValueHelper;
import app.logging.AppLogger;
import customer.model.CommunicationData;
import customer.model.Customer;
import customer.model.UserData;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

public final class DataStreamFactory {
    public final StreamDependencies dependencies;

    public DataStreamFactory(StreamDependencies dependencies) {
        this.dependencies = dependencies;
    }

    // Maps the user data through the fallback mappers and runs it on the I/O scheduler.
    public final Single<String> createChain() {
        StreamDependencies deps = this.dependencies;
        Single<UserData> source = deps.dataSource.fetchUserData();
        // Wrapping the data in Optional lets the error handler return Optional.empty() for a
        // failed fetch, so the chain still emits a value.
        Single<Optional<UserData>> stream = source.map(Optional::of);

        // subscribeOn moves the subscription to the fetch onto the I/O scheduler, wherever it sits
        // in the chain.
        Single<Optional<UserData>> chain = stream.onErrorReturn(DataStreamFactory::userDataFailed)
                .subscribeOn(deps.schedulers.getIoScheduler());

        Single<List<String>> chain2 = chain.map(this::collectEmailAddresses);

        Single<Optional<String>> chain3 = chain2.map(SingleValueHelper::findSingleValue);

        // An empty Optional from findSingleValue becomes an empty string rather than an error.
        Single<String> result = chain3.map(emailAddress -> emailAddress.orElse(""));

        return result;
    }

    private static Optional<UserData> userDataFailed(Throwable error) {
        AppLogger.logger.logFailureWithArgs("Failed to get user data", error, new Object[0]);
        return Optional.empty();
    }

    // Correspondence addresses first, then the customer's own address when it is non-empty.
    private List<String> collectEmailAddresses(Optional<UserData> optional) {
        // The LinkedHashSet drops duplicates and keeps insertion order. For example, [a, b] plus
        // customer address a gives [a, b].
        LinkedHashSet<String> emailAddresses = new LinkedHashSet<>();
        // A failed fetch arrives here as an empty Optional and yields an empty list.
        if (optional.isPresent()) {
            UserData userData = optional.get();
            emailAddresses.addAll(userData.getActiveContractCorrespondenceEmailAddresses());
            Customer customer = userData.getCustomerValue();
            CommunicationData communicationData = customer == null ? null : customer.getCommunicationDataValue();
            String emailAddress = communicationData == null ? null : communicationData.getEmailAddress();
            if (emailAddress != null && !emailAddress.isEmpty()) {
                emailAddresses.add(emailAddress);
            }
        }
        return new ArrayList<>(emailAddresses);
    }
}
