/*
 * Filters items with one Predicate class that has two behaviours, chosen by the int passed at
 * construction. With 0 it keeps DetailedMonthlyConsumption items whose month equals the captured
 * presenter's current month. With any other value it keeps OfflineMeterReading items whose
 * contract number equals the captured string. The captured object and each tested item must have
 * the types their branch casts to, or test throws ClassCastException.
 */
package app.monthlyconsumption;

import kotlin.jvm.internal.Intrinsics;

import app.consumption3.DetailedMonthlyConsumption;
import app.meter.OfflineMeterReading;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    /**
     * Holds a MonthlyConsumptionPresenter when type is 0 and a contract-number String otherwise.
     */
    public final Object captured;
    /**
     * Selects the branch in test: 0 means month matching, and every other value means contract
     * matching.
     */
    public final int type;

    public MatchPredicate(Object captured, int i) {
        this.type = i;
        this.captured = captured;
    }

    /**
     * Both branches fall through to the interface default, so composition behaves the same
     * whatever type is.
     */
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate other) {
        switch (this.type) {
            case 0:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate other) {
        switch (this.type) {
            case 0:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.type) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                MonthlyConsumptionPresenter presenter = (MonthlyConsumptionPresenter) this.captured;
                DetailedMonthlyConsumption consumption = (DetailedMonthlyConsumption) obj;
                // Fails fast if the predicate was built with a null presenter.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // areEqual tolerates nulls, so a null current month matches a consumption whose
                // month is also null.
                return Intrinsics.areEqual(presenter.getCurrentMonth(), consumption.month);
            default:
                String contractNumber = (String) this.captured;
                OfflineMeterReading reading = (OfflineMeterReading) obj;
                // A null contract number on the reading throws here, while a null captured string
                // only yields false.
                return reading.getContractNumber().equals(contractNumber);
        }
    }
}
