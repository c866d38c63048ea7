package app.mapper;

import androidx.lifecycle.i0_2;

import ap.MappedSequence;
import ap.SequenceIterable;
import ap.Sequences;

import b0.BindingAdapters;

import bp.StringExtensions;
import bp.StringUtils;

import com.bumptech.glide.manager.o_2;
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

import d4.RequestKey;

import f4.Resource;

import j$.util.Optional;

import customer.model.CommunicationData;
import customer.model.Customer;
import customer.model.UserData;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import ko.CollectionSizes;
import ko.EmptyList;
import ko.IterableExtensions;

import kotlin.NoWhenBranchMatchedException;

import app.mapping2.NotCancelledFilter;
import app.mapping2.RemoteContractMapper;

import n4.BytesResource;

import app.preferences.SharedPreferenceStore;

import q4.ImageContainer;

import r.ErrorModel;

import r4.ResourceTransformer;

import app.http.HeaderPairParser;
import app.http.Headers;

import app.contract3.ContractType;
import app.contract3.UnsupportedContract;

import kotlinreflect.Preconditions;

import address.Address;

import y4.ByteBufferUtil;

import app.consumption4.CompatUtils;

/**
 * Converts API responses and errors into domain models; the type field selects the migrate branch.
 */
public final class ApiResponseMapper implements ResourceTransformer, o_2 {
    public final int type;

    public ApiResponseMapper(int type) {
        this.type = type;
    }

    public static Headers parseHeaderMap(String str) {
        // Empty input returns no headers; splitting an empty string would otherwise yield one
        // empty line for the pair parser.
        if (str.length() == 0) {
            return new Headers(EmptyList.INSTANCE);
        }
        // Each CRLF-separated line is turned into one header pair by HeaderPairParser.
        MappedSequence map = Sequences.map(StringExtensions.splitToSequence(str, new String[]{"\r\n"}), HeaderPairParser.INSTANCE);
        return new Headers((Iterable) new SequenceIterable(map));
    }

    public static ErrorModel toErrorModel(Throwable error) {
        if (error instanceof ApiErrorException) {
            ApiErrorException apiErrorException = (ApiErrorException) error;
            // A 404 from the API is shown as a connection failure instead of the server's own
            // status message.
            if (Preconditions.areEqual(apiErrorException.apiResponse.getApiCode(), "404")) {
                return new ErrorModel(2, "404", "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.");
            }
            ApiResponse apiResponse = apiErrorException.apiResponse;
            return new ErrorModel(2, apiResponse.getApiCode(), apiResponse.getStatusMessage());
        }
        // Network I/O failures are reported as code 500 with a no-internet message; anything else
        // falls through to the generic exchange error.
        if (error instanceof IOException) {
            return new ErrorModel(2, "500", "Es besteht keine Verbindung zum Internet.");
        }
        return new ErrorModel(2, "500", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal");
    }

    /**
     * Maps the remote user data response to the domain UserData, replacing every missing list with
     * an empty one.
     */
    public static UserData toDomainUser(UserDataResponse userDataResponse) {
        List<RemoteContractContainer> contracts = userDataResponse.getContracts();
        List emptyList = EmptyList.INSTANCE;
        // Cancelled contracts are dropped before mapping, and a missing contract list becomes an
        // empty list rather than null.
        List contracts2 = contracts == null
                ? emptyList
                : i0_2.Y(Sequences.toList(Sequences.map(Sequences.filter(IterableExtensions.asSequence(contracts), NotCancelledFilter.INSTANCE), RemoteContractMapper.INSTANCE)));
        RemoteCustomer customer = userDataResponse.getCustomer();
        Optional customerOptional;
        if (customer == null) {
            customerOptional = Optional.empty();
        } else {
            String customerNumber = customer.getCustomerNumber();
            CustomerAddress address = customer.getAddress();
            // A missing address still yields an Address, holding a null zip code, so the customer
            // never carries a null address.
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
            // An absent communication block reaches the Customer as null, not as an empty
            // CommunicationData.
            CommunicationData domainCommunicationData = (CommunicationData) CompatUtils.orNull(communicationDataOptional);
            customerOptional = Optional.of(new Customer(customerNumber, domainAddress, domainCommunicationData, nameAndPrefix));
        }
        List<RemoteDalmeZoStatus> dalmeZoStatuses = userDataResponse.getDalmeZoStatuses();
        List dalmeZoStatusList;
        if (dalmeZoStatuses == null) {
            dalmeZoStatusList = emptyList;
        } else {
            ArrayList statusList = new ArrayList(CollectionSizes.collectionSizeOrDefault(dalmeZoStatuses, 10));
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
            ArrayList contractList = new ArrayList(CollectionSizes.collectionSizeOrDefault(unsupportedContracts, 10));
            Iterator<RemoteUnsupportedContract> it2 = unsupportedContracts.iterator();
            while (it2.hasNext()) {
                RemoteUnsupportedContract remoteUnsupportedContract = it2.next();
                // Null text fields of an unsupported contract become empty strings, including the
                // message below.
                String contractNumber = remoteUnsupportedContract.getContractNumber();
                if (contractNumber == null) {
                    contractNumber = "";
                }
                RemoteContractType contractType = remoteUnsupportedContract.getContractType();
                ContractType contractType2;
                if (contractType == null) {
                    contractType2 = ContractType.UNKNOWN;
                } else {
                    // A null type maps to UNKNOWN, but any non-null remote type outside these
                    // three throws NoWhenBranchMatchedException and aborts mapping of the whole
                    // user data.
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
        // An absent customer is passed to UserData as null.
        Customer domainCustomer = (Customer) customerOptional.orElse(null);
        if (activeContractCorrespondenceEmailAddress == null) {
            activeContractCorrespondenceEmailAddress = emptyList;
        }
        // From here on emptyList may hold the paper communication contracts instead of the shared
        // empty default, so every other null-to-empty fallback must be taken before this point.
        if (paperCommunicationContracts != null) {
            emptyList = paperCommunicationContracts;
        }
        String dscLinkOut = dscLinkOutOptional != null ? (String) dscLinkOutOptional.orElse(null) : null;
        return new UserData(domainCustomer, contracts2, unsupportedContractList, dalmeZoStatusList, activeContractCorrespondenceEmailAddress, emptyList, dscLinkOut);
    }

    // Type 7 clears the housing customer flag; every other type resets the campaign timestamp of all contract modules.
    public final void migrate(SharedPreferenceStore store) {
        switch (type) {
            case 7:
                store.saveString("de.zalnolor.incontrol.user", "is_housing_customer", null);
                return;
            default: {
                Set moduleKeys = (Set) store.getModuleKeys().get();
                // Matching keys are collected first and written in a second loop, so the key set
                // is not being iterated while the store is changed.
                ArrayList<String> contractKeys = new ArrayList<>();
                for (Object moduleKey : moduleKeys) {
                    if (StringUtils.startsWith((String) moduleKey, "de.zalnolor.incontrol.contract.", false)) {
                        contractKeys.add((String) moduleKey);
                    }
                }
                for (String contractKey : contractKeys) {
                    store.saveLong(contractKey, "api_campaign_last_time_shown", null);
                }
                return;
            }
        }
    }

    @Override
    public final Resource wrapBody(Resource resource, RequestKey requestKey) {
        ByteBuffer buffer = ((ImageContainer) resource.get()).state.frameLoader.source.getData().asReadOnlyBuffer();
        AtomicReference atomicReference = ByteBufferUtil.bufferRef;
        ByteBufferUtil.ArraySlice arraySlice = null;
        // Only a writable buffer with an accessible array can expose that array, since array() on
        // a read-only buffer throws ReadOnlyBufferException.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            arraySlice = new ByteBufferUtil.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        }
        byte[] bytes;
        // Reuse the backing array only when it exactly covers the buffer contents
        if (arraySlice != null && arraySlice.offset == 0 && arraySlice.limit == arraySlice.array.length) {
            bytes = buffer.array();
        } else {
            // The copy starts at index 0 and runs to the limit regardless of the source position,
            // so a buffer with limit 100 yields a 100-byte array.
            ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
