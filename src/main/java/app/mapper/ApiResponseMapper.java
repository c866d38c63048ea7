package app.mapper;

import androidx.lifecycle.i0_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import b0.BindingAdapters;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException;
import com.bravara.zuhauseplus.data.appapi.model.userdata.CustomerAddress;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteCommunicationData;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractContainer;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractType;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteCustomer;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteUnsupportedContract;
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus;
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse;

import java.util.Optional;

import customer.model.CommunicationData;
import customer.model.Customer;
import customer.model.UserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.mapping2.NotCancelledFilter;
import app.mapping2.RemoteContractMapper;

import app.preferences.SharedPreferenceStore;

import r.ErrorModel;

import app.http.HeaderPairParser;
import app.http.Headers2;

import app.contract3.ContractType;
import app.contract3.UnsupportedContract;

import address.Address;

import com.bumptech.glide.util.ByteBufferUtil;

import app.consumption4.CompatUtils;

public final class ApiResponseMapper implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * Read only by migrate: 7 selects the housing-flag branch, and any other value selects the
     * contract-campaign branch.
     */
    public final int type;

    public ApiResponseMapper(int type) {
        this.type = type;
    }

    public static Headers2 parseHeaderMap(String str) {
        // Splitting an empty string would still yield one empty piece, so this check keeps
        // HeaderPairParser from ever receiving "" and returns a header set with no entries
        // instead.
        if (str.length() == 0) {
            return new Headers2(Collections.emptyList());
        }
        // The sequence is lazy, so each CRLF-separated piece reaches HeaderPairParser.INSTANCE
        // only when Headers2 iterates it; for "A: 1\r\nB: 2" the parser receives "A: 1" and then
        // "B: 2", while a trailing "\r\n" would add a final empty piece.
        Sequence map = SequencesKt.map(StringsKt.splitToSequence(str, new String[]{"\r\n"}, false, 0), HeaderPairParser.INSTANCE);
        return new Headers2(SequencesKt.asIterable(map));
    }

    public static ErrorModel toErrorModel(Throwable error) {
        // Every branch builds its ErrorModel with the same first argument 2; only the code and the
        // message differ.
        if (error instanceof ApiErrorException) {
            ApiErrorException apiErrorException = (ApiErrorException) error;
            // areEqual tolerates null, so a missing API code skips this branch and falls through
            // to the server's own code and status message. An API code of "404" replaces the
            // server message with a fixed text saying the server cannot be reached and to try
            // again later.
            if (Intrinsics.areEqual(apiErrorException.getApiError().getApiCode(), "404")) {
                return new ErrorModel(2, "404", "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.");
            }
            ApiResponse apiResponse = apiErrorException.getApiError();
            return new ErrorModel(2, apiResponse.getApiCode(), apiResponse.getStatusMessage());
        }
        // Any IOException that is not an ApiErrorException is reported as code "500" with a
        // no-internet message, and every other throwable gets "500" with a generic data-exchange
        // message.
        if (error instanceof IOException) {
            return new ErrorModel(2, "500", "Es besteht keine Verbindung zum Internet.");
        }
        return new ErrorModel(2, "500", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal");
    }

    public UserData toDomainUser(UserDataResponse userDataResponse) {
        List<RemoteContractContainer> contracts = userDataResponse.getContracts();
        // This single empty list is the default for every absent list below, which is why it may
        // be reassigned only after all the other defaults have taken it.
        List emptyList = Collections.emptyList();
        // The NOT_CANCELLED predicate drops contracts before RemoteContractMapper converts the
        // rest in the server's order, and the mapped list then passes through i0_2.Y.
        List contracts2 = contracts == null
                ? emptyList
                : i0_2.Y(SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(contracts), NotCancelledFilter.Companion.getNOT_CANCELLED()), RemoteContractMapper.INSTANCE)));
        RemoteCustomer customer = userDataResponse.getCustomer();
        Optional customerOptional;
        // A missing customer ends up as a null Customer in UserData.
        if (customer == null) {
            customerOptional = Optional.empty();
        } else {
            String customerNumber = customer.getCustomerNumber();
            CustomerAddress address = customer.getAddress();
            // An Address is built in every case and carries a null zip code when the customer has
            // no address.
            String zipCode = address != null ? address.getZipCode() : null;
            Address domainAddress = new Address(zipCode);
            RemoteCommunicationData communicationData = customer.getCommunicationData();
            Optional communicationDataOptional;
            if (communicationData == null) {
                communicationDataOptional = Optional.empty();
            } else {
                communicationDataOptional = Optional.of(new CommunicationData(communicationData.getEmailAddress()));
            }
            String nameAndPrefix = customer.getNameAndPrefix();
            // Wrapping and then unwrapping through an Optional leaves either a CommunicationData
            // holding the email address or null when the response has none.
            CommunicationData domainCommunicationData = (CommunicationData) CompatUtils.orNull(communicationDataOptional);
            customerOptional = Optional.of(new Customer(customerNumber, domainAddress, domainCommunicationData, nameAndPrefix));
        }
        List<RemoteDalmeZoStatus> dalmeZoStatuses = userDataResponse.getDalmeZoStatuses();
        List dalmeZoStatusList;
        if (dalmeZoStatuses == null) {
            dalmeZoStatusList = emptyList;
        } else {
            // The list is presized to the input, and one converted status is added per remote
            // status, in the same order.
            ArrayList statusList = new ArrayList(dalmeZoStatuses.size());
            Iterator<RemoteDalmeZoStatus> it = dalmeZoStatuses.iterator();
            while (it.hasNext()) {
                statusList.add(BindingAdapters.mapDalmeZoStatus(it.next()));
            }
            dalmeZoStatusList = statusList;
        }
        List activeContractCorrespondenceEmailAddress = userDataResponse.getActiveContractCorrespondenceEmailAddress();
        List<RemoteUnsupportedContract> unsupportedContracts = userDataResponse.getUnsupportedContracts();
        List unsupportedContractList;
        if (unsupportedContracts == null) {
            unsupportedContractList = emptyList;
        } else {
            ArrayList contractList = new ArrayList(unsupportedContracts.size());
            Iterator<RemoteUnsupportedContract> it2 = unsupportedContracts.iterator();
            while (it2.hasNext()) {
                RemoteUnsupportedContract remoteUnsupportedContract = it2.next();
                String contractNumber = remoteUnsupportedContract.getContractNumber();
                // Each null text field of an unsupported contract becomes "", so
                // UnsupportedContract never receives null strings.
                if (contractNumber == null) {
                    contractNumber = "";
                }
                RemoteContractType contractType = remoteUnsupportedContract.getContractType();
                ContractType contractType2;
                // A missing type maps to UNKNOWN. A RemoteContractType constant other than the
                // three listed throws NoWhenBranchMatchedException, which aborts the whole
                // mapping.
                if (contractType == null) {
                    contractType2 = ContractType.UNKNOWN;
                } else {
                    switch (contractType) {
                        case ELECTRICITY:
                            contractType2 = ContractType.ELECTRICITY;
                            break;
                        case GAS:
                            contractType2 = ContractType.GAS;
                            break;
                        case HEAT_ELECTRICITY:
                            contractType2 = ContractType.HEAT_ELECTRICITY;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                String menuEntryTitle = remoteUnsupportedContract.getMenuEntryTitle();
                if (menuEntryTitle == null) {
                    menuEntryTitle = "";
                }
                String menuEntryDescription = remoteUnsupportedContract.getMenuEntryDescription();
                if (menuEntryDescription == null) {
                    menuEntryDescription = "";
                }
                String title = remoteUnsupportedContract.getTitle();
                if (title == null) {
                    title = "";
                }
                String message = remoteUnsupportedContract.getMessage();
                contractList.add(new UnsupportedContract(contractNumber, contractType2, menuEntryTitle, menuEntryDescription, title, message != null ? message : ""));
            }
            unsupportedContractList = contractList;
        }
        List paperCommunicationContracts = userDataResponse.getPaperCommunicationContracts();
        Optional dscLinkOutOptional = Optional.ofNullable(userDataResponse.getDscLinkOut());
        Customer domainCustomer = (Customer) customerOptional.orElse(null);
        if (activeContractCorrespondenceEmailAddress == null) {
            activeContractCorrespondenceEmailAddress = emptyList;
        }
        // Reassigning the shared empty list is harmless only here, after every other null default
        // has taken it; moving this earlier would give those absent lists the paper contracts
        // instead.
        if (paperCommunicationContracts != null) {
            emptyList = paperCommunicationContracts;
        }
        // Yields the link string, or null when the response carries none.
        String dscLinkOut = dscLinkOutOptional != null ? (String) dscLinkOutOptional.orElse(null) : null;
        // The sixth argument is the paper communication contracts, or the shared empty list when
        // the response has none.
        return new UserData(domainCustomer, contracts2, unsupportedContractList, dalmeZoStatusList, activeContractCorrespondenceEmailAddress, emptyList, dscLinkOut);
    }

    // Type 7 clears the housing customer flag; every other type resets the campaign timestamp of all contract modules.
    public final void migrate(SharedPreferenceStore store) {
        switch (type) {
            case 7:
                store.saveString("de.zalnolor.incontrol.user", "is_housing_customer", null);
                return;
            default: {
                // blockingGet waits on the calling thread until the store delivers its module key
                // set, so this branch runs synchronously.
                Set moduleKeys = (Set) store.getModuleKeys().blockingGet();
                ArrayList<String> contractKeys = new ArrayList<>();
                // Matching keys are collected first and written only afterwards, so no save runs
                // while the key set is being iterated. startsWith checks only the beginning, so a
                // key that contains the prefix further in is not matched.
                for (Object moduleKey : moduleKeys) {
                    if (((String) moduleKey).startsWith("de.zalnolor.incontrol.contract.")) {
                        contractKeys.add((String) moduleKey);
                    }
                }
                for (String contractKey : contractKeys) {
                    // Writes null for the campaign timestamp under each matched contract module
                    // key.
                    store.saveLong(contractKey, "api_campaign_last_time_shown", null);
                }
                return;
            }
        }
    }

    /**
     * Turns a decoded GIF drawable back into raw bytes by reading the ByteBuffer the drawable
     * exposes and wrapping the resulting array in a BytesResource.
     */
    @Override
    public final Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        // The backing array is reused only when it exactly covers the buffer contents; otherwise
        // the bytes from index 0 to the limit are copied.
        return new BytesResource(ByteBufferUtil.toBytes(resource.get().getBuffer()));
    }
}
