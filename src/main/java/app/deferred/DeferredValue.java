/*
 * Runs one of two deferred bodies when get() is called, picked by variant and fed by the three
 * captured fields first, second and text. Variant 0 turns a contract's domain notifications into
 * AssignedNotification entities, each with a numeric type code and nullable validity bounds. It
 * then returns the DAO's deleteById for the contract, chained with andThen to saveAll of the new
 * entities. Every other variant formats a birthdate and passes it to ValidateSecretUseCase as a
 * BIRTHDAY secret.
 */
package app.deferred;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.registration.model.SecretType;

import app.util.throwing.ThrowingSupplier;

import app.account.usecase.ValidateSecretUseCase;

import app.notification2.AssignedNotification;

import notification.AssignedNotificationType;

import kotlin.collections.CollectionsKt;

public final class DeferredValue implements ThrowingSupplier {

    /**
     * Selects the branch in get() and so decides which types first, second and text are cast to; a
     * pairing that does not match fails with ClassCastException.
     */
    public final int variant;

    public final Object first;

    public final Object second;

    public final String text;

    public DeferredValue(Object first, Object second, String text, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                List notifications = (List) this.first;
                NotificationRepositoryImpl repository = (NotificationRepositoryImpl) this.second;
                String contractNumber = this.text;
                // Each captured value is checked before any mapping, so a null list, repository or
                // contract number fails the call before the DAO is touched.
                Intrinsics.checkNotNullParameter(notifications, "$notifications");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(contractNumber, "$contractNumber");
                // Sized to the notification count, since exactly one entity is added for each
                // notification.
                ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                for (notification.AssignedNotification notification : (List<notification.AssignedNotification>) notifications) {
                    Intrinsics.checkNotNullParameter(notification, "domain");
                    AssignedNotificationType type = notification.getType();
                    Intrinsics.checkNotNullParameter(type, "domain");
                    int typeCode;
                    // Each type maps to a fixed code from 1 to 9 that goes into the entity, for
                    // example HINT_TARIFF_DETAILS is saved as 4, so changing a number changes the
                    // code written for that type.
                    switch (type) {
                        case NONE:
                            typeCode = 1;
                            break;
                        case BLOCK_INSTALLMENT_CHANGE:
                            typeCode = 2;
                            break;
                        case HINT_INSTALLMENT_LIST:
                            typeCode = 3;
                            break;
                        case HINT_TARIFF_DETAILS:
                            typeCode = 4;
                            break;
                        case HINT_COST_CIRCLE:
                            typeCode = 5;
                            break;
                        case HINT_CONSUMPTION_FORECAST:
                            typeCode = 6;
                            break;
                        case WARNING_CARD_COST:
                            typeCode = 7;
                            break;
                        case WARNING_CARD_CONTRACT_DATA:
                            typeCode = 8;
                            break;
                        case WARNING_CARD_INSTALLMENT:
                            typeCode = 9;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String title = notification.getTitle();
                    String message = notification.getText();
                    String details = notification.getLinkTitle();
                    String link = notification.getLinkUrl();
                    // Instant.MIN and Instant.MAX stand for an open bound and are stored as null
                    Instant start = notification.getValidity().getStart();
                    Intrinsics.checkNotNullParameter(start, "<this>");
                    Instant validTo = null;
                    // For a validity that runs from some instant to Instant.MAX, validFrom keeps
                    // that instant and validTo stays null.
                    Instant validFrom = Intrinsics.areEqual(start, Instant.MIN)
                            || Intrinsics.areEqual(start, Instant.MAX) ? null : start;
                    Instant end = notification.getValidity().getEndInclusive();
                    Intrinsics.checkNotNullParameter(end, "<this>");
                    if (!Intrinsics.areEqual(end, Instant.MIN) && !Intrinsics.areEqual(end, Instant.MAX)) {
                        validTo = end;
                    }
                    // The contract number goes into every entity and is also the key passed to
                    // deleteById below.
                    entities.add(new AssignedNotification(0L, typeCode, title, message, details, link, validFrom,
                            validTo, contractNumber));
                }
                // andThen subscribes to saveAll only after deleteById completes, so the contract's
                // earlier rows are removed before the new list is written.
                return repository.getAssignedNotificationDao().deleteById(contractNumber).andThen(
                        repository.getAssignedNotificationDao().saveAll(entities));
            }
            default: {
                // The same three fields now hold a birthdate, the use case and a registration
                // code, each checked for null before formatting.
                LocalDate birthdate = (LocalDate) this.first;
                ValidateSecretUseCase useCase = (ValidateSecretUseCase) this.second;
                String registrationCode = this.text;
                DateTimeFormatter formatter = ValidateSecretUseCase.DATE_FORMATTER;
                Intrinsics.checkNotNullParameter(birthdate, "$birthdate");
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                Intrinsics.checkNotNullParameter(registrationCode, "$registrationCode");
                // The secret is the birthdate in the use case's shared DATE_FORMATTER
                // pattern, sent with type BIRTHDAY. A different pattern here would not match the
                // expected secret.
                String secretString = birthdate.format(ValidateSecretUseCase.DATE_FORMATTER);
                SecretType secretType = SecretType.BIRTHDAY;
                Intrinsics.checkNotNullExpressionValue(secretString, "secretString");
                return useCase.validateSecret(secretType, registrationCode, secretString);
            }
        }
    }
}
