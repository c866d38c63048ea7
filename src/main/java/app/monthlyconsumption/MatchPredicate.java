package app.monthlyconsumption;

import app.consumption3.DetailedMonthlyConsumption;
import app.meter.OfflineMeterReading;
import kotlinreflect.Preconditions;

import j$.util.function.Predicate;

/**
 * One class serves two filters chosen by type. 0 matches consumptions whose month equals the
 * presenter's current month. Any other value matches readings by contract number.
 */
public final class MatchPredicate implements Predicate {
    public final Object captured;
    public final int type;

    public MatchPredicate(Object captured, int i) {
        this.type = i;
        this.captured = captured;
    }

    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate other) {
        // Every branch uses the interface default, so type has no effect on and, or or negate.
        switch (this.type) {
            case 0:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate other) {
        switch (this.type) {
            case 0:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        switch (this.type) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                MonthlyConsumptionPresenter presenter = (MonthlyConsumptionPresenter) this.captured;
                DetailedMonthlyConsumption consumption = (DetailedMonthlyConsumption) obj;
                Preconditions.checkNotNullParameter(presenter, "this$0");
                return Preconditions.areEqual(presenter.currentMonth, consumption.month);
            default:
                String contractNumber = (String) this.captured;
                OfflineMeterReading reading = (OfflineMeterReading) obj;
                return reading.contractNumber.equals(contractNumber);
        }
    }
}
