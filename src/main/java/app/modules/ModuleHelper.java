/*
 * Bundles several unrelated helpers around one untyped holder whose meaning is fixed by the
 * constructor used. Each method casts holder to the type it needs, so an instance supports only
 * the methods that match how it was built. The int constructor with 6 creates the list that the
 * tag methods append changes to. Any other int leaves holder null, so getModulesForType can later
 * build and cache its component index. A Clock serves isNowBetween, billing cycle information
 * serves formatMonthlyConsumption, and objects given to the generic constructor serve the banner
 * and view-ancestry methods.
 */
package app.modules;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.urbanairship.UAirship;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.monthlyconsumption.BillingCycleInformation;
import app.monthlyconsumption.MonthlyConsumptionDetailsViewData;
import app.consumption3.DetailedMonthlyConsumption;
import app.mapper.ApiResponseMapper;
import app.dradanex.DradaNexOverlay;

import core.FeatureComponent;
import core.LogHelper;

import preview.PreviewPanelController;

import tags.TagGroupChange;
import tags.TagSetUtils;

import app.forecast.ForecastFormatter;

public class ModuleHelper {
    /**
     * The type held depends on the constructor: a List, a Clock, billing cycle information, a
     * WeakReference, a SparseArray of component sets, or whatever the generic constructor
     * received. Calling a method that expects another type fails with a ClassCastException.
     */
    public Object holder;

    public ModuleHelper(Object obj) {
        this.holder = obj;
    }

    /**
     * Any value other than 6 leaves holder null, both on the branch for 7 and on the early return.
     */
    public ModuleHelper(int type) {
        if (type == 6) {
            holder = new ArrayList();
        } else if (type != 7) {
            return;
        } else {
            holder = null;
        }
    }

    public ModuleHelper(Clock clock) {
        holder = clock;
    }

    public ModuleHelper(BillingCycleInformation billingCycleInformation) {
        holder = billingCycleInformation;
    }

    public ModuleHelper(WebView webView) {
        holder = new WeakReference(webView);
    }

    public ModuleHelper(com.bumptech.glide.manager.b_2 lifecycle) {
        holder = lifecycle;
    }

    public ModuleHelper(ApiResponseMapper mapper) {
        this.holder = mapper;
    }

    /**
     * Accepts every ID, so the only filters on tag changes are the ID check before this call and
     * sanitized tags being empty.
     */
    public boolean isValidTagGroupId(String tagGroup) {
        return true;
    }

    /**
     * Holder must be the overlay or null. Sets expanded as given and clears disabled and
     * pendingReshow. The chip is touched only while its container is GONE: an open preview panel
     * is dismissed, then the chip is shown unless keepHidden is set. dismissBanner sets keepHidden
     * and this method never clears it.
     */
    public final void showBanner(boolean chipInteracted) {
        DradaNexOverlay overlay = (DradaNexOverlay) holder;
        if (overlay != null) {
            overlay.expanded = chipInteracted;
            overlay.disabled = false;
            overlay.pendingReshow = false;
            if (overlay.chipContainer.getVisibility() == View.GONE) {
                if (overlay.previewShowing) {
                    PreviewPanelController previewPanelController = overlay.previewPanelController;
                    if (previewPanelController != null) {
                        overlay.previewShowing = false;
                        previewPanelController.dismiss();
                    }
                }
                if (!overlay.keepHidden) {
                    overlay.chipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * An unknown name gives an empty collection, so the only effect is the warning from
     * getModules. A preference is written only for a component whose current state differs from
     * the one requested.
     */
    public final void setModuleEnabled(String module, boolean enabled) {
        Collection modules = getModules(module);
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            FeatureComponent component = (FeatureComponent) it.next();
            if (component.isEnabled() != enabled) {
                component.preferences.putBoolean(component.enableKey, enabled);
            }
        }
    }

    public final Collection getModules(String module) {
        // Each known name maps to a fixed index from 0 to 10. A lookup finds components only where
        // this index equals the value they report from getModuleType.
        return switch (module) {
            case "push" -> getModulesForType(0);
            case "analytics" -> getModulesForType(1);
            case "message_center" -> getModulesForType(2);
            case "in_app_v2" -> getModulesForType(3);
            case "automation" -> getModulesForType(4);
            case "named_user" -> getModulesForType(5);
            case "location" -> getModulesForType(6);
            case "channel" -> getModulesForType(7);
            case "chat" -> getModulesForType(8);
            case "contact" -> getModulesForType(9);
            case "preference_center" -> getModulesForType(10);
            default -> {
                LogHelper.warning("Unable to find module: %s", new Object[]{module});
                yield Collections.emptyList();
            }
        };
    }

    /**
     * The index is built once, on the first call while holder is null, from UAirship's component
     * list. Later calls reuse it, so components added afterwards are not seen. Example: a and b of
     * type 0 and c of type 2 give {0:{a,b}, 2:{c}}, so type 1 returns an empty set.
     */
    public final Set getModulesForType(int type) {
        if (holder == null) {
            ArrayList<FeatureComponent> components = UAirship.g().b;
            SparseArray componentsByType = new SparseArray();
            for (FeatureComponent component : components) {
                Set set = (Set) componentsByType.get(component.getModuleType());
                if (set == null) {
                    set = new HashSet();
                    componentsByType.put(component.getModuleType(), set);
                }
                set.add(component);
            }
            holder = componentsByType;
        }
        return (Set) ((SparseArray) holder).get(type, Collections.emptySet());
    }

    /**
     * Walks up through ViewGroup parents until the parent is the held ancestor or the chain leaves
     * ViewGroups. Example: view inside A inside B, with B held: A is not B, so view becomes A; A's
     * parent is B, so the loop stops and true is returned. Returns false when holder is null, is
     * not a ViewGroup, or is the view itself.
     */
    public final boolean isDescendantOf(View view) {
        ViewParent parent;
        View ancestor = (View) this.holder;
        if (ancestor != null && (ancestor instanceof ViewGroup) && ancestor != view) {
            while ((view.getParent() instanceof ViewGroup) && (parent = view.getParent()) != ancestor) {
                view = (ViewGroup) parent;
            }
            return view.getParent() == ancestor;
        }
        return false;
    }

    /**
     * Holder must be the list from the type-6 constructor. If android.support.v4.media.b_2.g
     * returns true for the trimmed ID, an error is logged and nothing is queued. Otherwise the
     * sanitized tags are copied into a new set and queued in the first TagGroupChange argument.
     */
    public final void addTagGroup(String tagGroup, Set tags) {
        String group = tagGroup.trim();
        if (android.support.v4.media.b_2.g(group)) {
            LogHelper.error("The tag group ID string cannot be null.");
        } else if (isValidTagGroupId(group)) {
            Set normalized = TagSetUtils.sanitizeTags(tags);
            if (normalized.isEmpty()) {
                return;
            }
            HashMap map = new HashMap();
            map.put(group, new HashSet(normalized));
            ((List) this.holder).add(new TagGroupChange(map, null, null));
        }
    }

    /**
     * Same steps as addTagGroup, except the map goes into the second TagGroupChange argument.
     */
    public final void addRemovalTagGroup(String tagGroup, Set tags) {
        String group = tagGroup.trim();
        if (android.support.v4.media.b_2.g(group)) {
            LogHelper.error("The tag group ID string cannot be null.");
        } else if (isValidTagGroupId(group)) {
            Set normalized = TagSetUtils.sanitizeTags(tags);
            if (normalized.isEmpty()) {
                return;
            }
            HashMap map = new HashMap();
            map.put(group, new HashSet(normalized));
            ((List) this.holder).add(new TagGroupChange(null, map, null));
        }
    }

    /**
     * The container is hidden every time. chipReshows and keepHidden are recorded only while no
     * reshow is pending, so a second dismissal cannot overwrite a pending request.
     */
    public final void dismissBanner(boolean chipReshows) {
        DradaNexOverlay overlay = (DradaNexOverlay) holder;
        if (overlay != null) {
            if (!overlay.pendingReshow) {
                overlay.pendingReshow = chipReshows;
                overlay.keepHidden = true;
            }
            overlay.chipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both bounds are exclusive, so a now equal to start or end gives false. Now is read from the
     * held Clock.
     */
    public final boolean isNowBetween(LocalDateTime start, LocalDateTime end) {
        LocalDateTime now = LocalDateTime.now((Clock) holder);
        return start.compareTo(now) < 0 && now.compareTo(end) < 0;
    }

    /**
     * Holder must be billing cycle information. Start and end texts are filled only for a partial
     * month at the edge of the cycle; every other field comes from the DTO.
     */
    public final MonthlyConsumptionDetailsViewData formatMonthlyConsumption(DetailedMonthlyConsumption detailedMonthlyConsumption) {
        String endText;
        String startText;
        Intrinsics.checkNotNullParameter(detailedMonthlyConsumption, "monthlyConsumptionDto");
        BillingCycleInformation billingCycleInformation = (BillingCycleInformation) holder;
        YearMonth startMonth = YearMonth.from(billingCycleInformation.billingCycleStartDate);
        YearMonth month = detailedMonthlyConsumption.month;
        String referenceText = null;
        // This is the first month of a cycle that does not start on day 1. Example: a cycle
        // starting on the 15th gives a start text for the 15th and an end text for that month's
        // last day.
        if (Intrinsics.areEqual(month, startMonth) && ((BillingCycleInformation) holder).billingCycleStartDate.getDayOfMonth() != 1) {
            startText = ForecastFormatter.formatStartDate(Optional.of(((BillingCycleInformation) holder).billingCycleStartDate));
            LocalDate atEndOfMonth = YearMonth.from(((BillingCycleInformation) holder).billingCycleStartDate).atEndOfMonth();
            Intrinsics.checkNotNullExpressionValue(atEndOfMonth, "from(billingCycleStartDate).atEndOfMonth()");
            endText = ForecastFormatter.formatEndDate(Optional.of(atEndOfMonth));
        } else {
            BillingCycleInformation endCycleInformation = (BillingCycleInformation) holder;
            YearMonth endMonth = YearMonth.from(endCycleInformation.billingCycleEndDate);
            YearMonth consumptionMonth = detailedMonthlyConsumption.month;
            // Any other month, or a last month that ends on its final day, leaves both texts null.
            // A cycle ending on the 10th instead gives day 1 to the 10th of that month.
            if (!Intrinsics.areEqual(consumptionMonth, endMonth) || ((BillingCycleInformation) holder).billingCycleEndDate.isEqual(YearMonth.from(((BillingCycleInformation) holder).billingCycleEndDate).atEndOfMonth())) {
                endText = null;
                startText = null;
            } else {
                startText = ForecastFormatter.formatStartDate(Optional.of(YearMonth.from(((BillingCycleInformation) holder).billingCycleEndDate).atDay(1)));
                endText = ForecastFormatter.formatEndDate(Optional.of(((BillingCycleInformation) holder).billingCycleEndDate));
            }
        }
        // The month name and year are always formatted in German, whatever the device locale.
        String monthText = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN).format(detailedMonthlyConsumption.month);
        String periodStartText = ForecastFormatter.formatStartDate(Optional.ofNullable(detailedMonthlyConsumption.interpolationPeriodStart));
        String periodEndText = ForecastFormatter.formatEndDate(Optional.ofNullable(detailedMonthlyConsumption.interpolationPeriodEnd));
        Optional interpolated = Optional.ofNullable(detailedMonthlyConsumption.interpolatedConsumption);
        Intrinsics.checkNotNullExpressionValue(interpolated, "ofNullable(monthlyConsum\u2026.interpolatedConsumption)");
        // Consumption amounts pass 0 as the second formatDecimal argument; the average at the end
        // passes 1.
        String interpolatedText = ForecastFormatter.formatDecimal(interpolated, 0);
        Optional estimated = Optional.ofNullable(detailedMonthlyConsumption.estimatedConsumption);
        Intrinsics.checkNotNullExpressionValue(estimated, "ofNullable(monthlyConsum\u2026Dto.estimatedConsumption)");
        String estimatedText = ForecastFormatter.formatDecimal(estimated, 0);
        Optional reference = Optional.ofNullable(detailedMonthlyConsumption.referenceConsumption);
        Intrinsics.checkNotNullExpressionValue(reference, "ofNullable(monthlyConsum\u2026Dto.referenceConsumption)");
        // The reference text stays null when the value is absent; when present it goes through
        // formatNumber as a double.
        if (reference.isPresent()) {
            Object value = reference.get();
            Intrinsics.checkNotNullExpressionValue(value, "optionalDecimal.get()");
            referenceText = ForecastFormatter.formatNumber(0, ((Number) value).doubleValue());
        }
        Optional increase = Optional.ofNullable(detailedMonthlyConsumption.percentageIncrease);
        Intrinsics.checkNotNullExpressionValue(increase, "ofNullable(monthlyConsum\u2026onDto.percentageIncrease)");
        String increaseText = ForecastFormatter.formatPercentage(increase);
        Optional average = Optional.ofNullable(detailedMonthlyConsumption.averageConsumption);
        Intrinsics.checkNotNullExpressionValue(average, "ofNullable(monthlyConsum\u2026onDto.averageConsumption)");
        return new MonthlyConsumptionDetailsViewData(monthText, startText, endText, periodStartText, periodEndText, interpolatedText, estimatedText, referenceText, increaseText, ForecastFormatter.formatDecimal(average, 1));
    }
}
