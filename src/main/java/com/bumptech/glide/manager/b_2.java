package com.bumptech.glide.manager;

import app.consumption3.DailyConsumption;
import app.consumption3.PeriodStatistics;

import com.google.android.material.shape.ShapePath;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own merged class that the shrinker put into this package: one class for several small
 * objects told apart by an int kind (the modules that InjectingApplication hands to the component
 * builder, among others). It keeps its kind; the component reads it.
 */
public class b_2 {

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    /**
     * A corner shape's path (material's CornerTreatment): for a corner at the given angle, scaled by
     * the interpolation. The plain corner adds nothing; ui.path.ArcPathDrawer cuts it.
     */
    public void g(float angle, float interpolation, ShapePath path) {
    }

    /**
     * The monthly values whose month lies from start to end, both included, in their order.
     */
    public static List<PeriodStatistics> d(List<? extends PeriodStatistics> monthly, YearMonth start, YearMonth end) {
        List<PeriodStatistics> result = new ArrayList<>();
        for (PeriodStatistics month : monthly) {
            YearMonth yearMonth = YearMonth.from(month.getDate());
            if (!yearMonth.isBefore(start) && !yearMonth.isAfter(end)) {
                result.add(month);
            }
        }
        return result;
    }

    /**
     * The daily values dated from start to end, both included, in their order.
     */
    public static ArrayList<DailyConsumption> c(List<? extends DailyConsumption> daily, LocalDate start, LocalDate end) {
        ArrayList<DailyConsumption> result = new ArrayList<>();
        for (DailyConsumption day : daily) {
            if (!day.getDate().isBefore(start) && !day.getDate().isAfter(end)) {
                result.add(day);
            }
        }
        return result;
    }
}
