/*
 * Binds a WelvaVioSuccessViewModel to a success screen with a description, two month pictograms
 * and three buttons. executeBindings formats the model's two date periods into the description and
 * sets each icon from a period's start date; on the first pass it also attaches three
 * ClickListeners with source ids 1, 2 and 3. onClick either adds an all-day calendar reminder for
 * the first or second meter reading or sends a finished event to the model. For a reminder it
 * reuses a stored reminder date or picks one and stores it. dirtyFlags, read and written under a
 * lock on this, links setVariable and invalidateAll to executeBindings.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import app.calendar.AllDayCalendarEvent;
import gasbonusresult.WelvaVioSuccessFinished;
import app.format2.DisplayFormatter;
import app.torbevel.WelvaVioNavigator;
import app.torbevel.WelvaVioRouter;
import app.launcher.ExternalAppLauncher;
import app.launcher.LaunchResult;
import app.meterreading3.BaseViewModel;
import app.prefs.LongPreference;
import app.settings.AppSettingsStore;
import app.ui.common.LocalizedFormatter;
import billing.usage.DatePeriod;
import campaign.CampaignDates;
import de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessViewModel;
import de.zalnolor.zuhauseplus.R;

import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;

public final class WelvaVioSuccessBinding extends ViewModelBinding implements ClickListener.ClickHandler {
   public long dirtyFlags;
   public final TextView descriptionView;
   public final ImageView endDateIcon;
   public final Button firstMeterButton;
   public final ClickListener firstMeterListener;
   public final ImageView startDateIcon;
   public final Button secondMeterButton;
   public final Button dismissButton;
   public final ClickListener secondMeterListener;
   public final ClickListener dismissListener;

   public WelvaVioSuccessBinding(DataBindingComponent bindingComponent, View root) {
      // With no id map, mapBindings fills all seven slots from the layout's binding tags: root,
      // description, end icon, first button, start icon, second button and dismiss button.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
   }

   private WelvaVioSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Zero observed fields, which is why onFieldChange below always returns false.
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      ((ScrollView) views[0]).setTag(null);
      // Each view is cast from its slot and stored, then its binding tag is cleared.
      this.descriptionView = (TextView) views[1];
      this.descriptionView.setTag(null);
      this.endDateIcon = (ImageView) views[2];
      this.endDateIcon.setTag(null);
      this.firstMeterButton = (Button) views[3];
      this.firstMeterButton.setTag(null);
      this.startDateIcon = (ImageView) views[4];
      this.startDateIcon.setTag(null);
      this.secondMeterButton = (Button) views[5];
      this.secondMeterButton.setTag(null);
      this.dismissButton = (Button) views[6];
      this.dismissButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // These ids select the onClick branch: 1 for the first meter, 2 for the second meter and 3
      // for dismiss.
      this.secondMeterListener = new ClickListener(this, 2);
      this.dismissListener = new ClickListener(this, 3);
      this.firstMeterListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only id 16 is accepted: the model is stored, bit 0 is marked dirty and a rebind is
      // requested; any other id returns false.
      if (16 == variableId) {
         this.viewModel = (WelvaVioSuccessViewModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(16);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(int sourceId) {
      boolean missingModel = false;
      LocalDate reminderDate = null;
      // Any source id other than 1, 2 or 3 falls through every branch and does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               // Dismiss only needs sendUiEvent from the base view model; with no model set, the
               // tap is ignored.
               BaseViewModel model = (WelvaVioSuccessViewModel) this.viewModel;
               if (model == null) {
                  missingModel = true;
               }

               if (missingModel ^ true) {
                  model.sendUiEvent(WelvaVioSuccessFinished.INSTANCE);
               }
            }
         } else {
            WelvaVioSuccessViewModel model = (WelvaVioSuccessViewModel) this.viewModel;
            if (model == null) {
               missingModel = true;
            }

            if (missingModel ^ true) {
               // In the second-meter flow, the router supplies the settings store, the date
               // tracker and the app launcher used below.
               WelvaVioRouter router = model.getRewardService();
               AppSettingsStore settings = (AppSettingsStore) router.session;
               LongPreference dateKey = AppSettingsStore.welvaVioSecondMeterReadingDateKey;
               // Reuse the stored reminder date, otherwise pick one and store it
               Number storedDay = dateKey.getLong(settings.store, "de.zalnolor.incontrol.device");
               // A stored value is an epoch-day count and is turned back into a date with
               // ofEpochDay; if nothing is stored, reminderDate stays null.
               if (storedDay != null) {
                  reminderDate = LocalDate.ofEpochDay(storedDay.longValue());
               }

               if (reminderDate == null) {
                  // The first tap picks a date inside the early April window and saves its epoch
                  // day, so later taps reuse the same reminder date instead of picking again.
                  reminderDate = router.tracker.pickDate(CampaignDates.INSTANCE.getEarlyAprilWindow());
                  dateKey.setLong(((AppSettingsStore) router.session).store, "de.zalnolor.incontrol.device", reminderDate.toEpochDay());
               }

               // The deadline is the inclusive end of the April window; it is formatted as day and
               // month into the event text.
               LocalDate deadline = CampaignDates.INSTANCE.getAprilWindow().getEndInclusive();
               String eventText = androidx.appcompat.widget.q_2.f("Jetzt bis zum ", DisplayFormatter.dayMonthFormatter.format(deadline), " den zweiten Zählerstand für die Gassparprämie in der Daheim+ App erfassen.");
               // The event is an all-day entry on the reminder date, with a fixed title and the
               // text that holds the deadline.
               AllDayCalendarEvent event = new AllDayCalendarEvent(reminderDate, null, "2. Zählerstand für Gassparprämie", eventText, null);
               // The launcher tries to insert the event; the code below maps Opened and NotFound,
               // and any other result throws NoWhenBranchMatchedException.
               LaunchResult launchResult = ((ExternalAppLauncher) router.intentLauncher).insertCalendarEvent(event);
               WelvaVioRouter.RouterEffect effect;
               if (Intrinsics.areEqual(launchResult, LaunchResult.Opened.INSTANCE)) {
                  effect = WelvaVioRouter.RouterEffect.RouterClose.INSTANCE;
               } else {
                  if (!Intrinsics.areEqual(launchResult, LaunchResult.NotFound.INSTANCE)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  effect = WelvaVioRouter.RouterEffect.RouterOpenTerms.INSTANCE;
               }

               // Opened maps to a close effect, which needs no further action here; NotFound maps
               // to open-terms, which only posts the no-suitable-app message through the model.
               if (!(effect instanceof WelvaVioRouter.RouterEffect.RouterClose)) {
                  if (effect instanceof WelvaVioRouter.RouterEffect.RouterOpenTerms) {
                     model.postErrorMessage(model.getStringResolver().getString(R.string.uri_laucher_no_suitable_app));
                  } else {
                     throw new NoWhenBranchMatchedException();
                  }
               }
            }
         }
      } else {
         // The first-meter flow matches the second-meter one but uses the navigator, the
         // first-meter date key and the October windows.
         WelvaVioSuccessViewModel model = (WelvaVioSuccessViewModel) this.viewModel;
         if (model == null) {
            missingModel = true;
         }

         if (missingModel ^ true) {
            WelvaVioNavigator navigator = model.getCampaignService();
            AppSettingsStore settings = (AppSettingsStore) navigator.session;
            LongPreference dateKey = AppSettingsStore.welvaVioFirstMeterReadingDateKey;
            // Reuse the stored reminder date, otherwise pick one and store it
            Number storedDay = dateKey.getLong(settings.store, "de.zalnolor.incontrol.device");
            if (storedDay != null) {
               reminderDate = LocalDate.ofEpochDay(storedDay.longValue());
            }

            if (reminderDate == null) {
               // On the first tap the date is picked from the early October window and saved, so
               // the reminder date stays fixed across taps.
               reminderDate = navigator.tracker.pickDate(CampaignDates.INSTANCE.getEarlyOctoberWindow());
               dateKey.setLong(((AppSettingsStore) navigator.session).store, "de.zalnolor.incontrol.device", reminderDate.toEpochDay());
            }

            // The event text uses the inclusive end of the October window as its deadline.
            LocalDate deadline = CampaignDates.INSTANCE.getOctoberWindow().getEndInclusive();
            String eventText = androidx.appcompat.widget.q_2.f("Jetzt bis zum ", DisplayFormatter.dayMonthFormatter.format(deadline), " den ersten Zählerstand für die Gassparprämie in der Daheim+ App erfassen.");
            AllDayCalendarEvent event = new AllDayCalendarEvent(reminderDate, null, "1. Zählerstand für Gassparprämie", eventText, null);
            // The launcher result is mapped as in the second-meter flow: Opened closes, NotFound
            // leads to the error message, and any other result throws.
            LaunchResult launchResult = ((ExternalAppLauncher) navigator.intentLauncher).insertCalendarEvent(event);
            WelvaVioNavigator.NavigationEffect effect;
            if (Intrinsics.areEqual(launchResult, LaunchResult.Opened.INSTANCE)) {
               effect = WelvaVioNavigator.NavigationEffect.NavigationClose.INSTANCE;
            } else {
               if (!Intrinsics.areEqual(launchResult, LaunchResult.NotFound.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }

               effect = WelvaVioNavigator.NavigationEffect.NavigationOpenTerms.INSTANCE;
            }

            // Only a NotFound result reaches the error message; an Opened result ends the tap with
            // no further action.
            if (!(effect instanceof WelvaVioNavigator.NavigationEffect.NavigationClose)) {
               if (effect instanceof WelvaVioNavigator.NavigationEffect.NavigationOpenTerms) {
                  model.postErrorMessage(model.getStringResolver().getString(R.string.uri_laucher_no_suitable_app));
               } else {
                  throw new NoWhenBranchMatchedException();
               }
            }
         }
      }

   }

   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      WelvaVioSuccessViewModel model = (WelvaVioSuccessViewModel) this.viewModel;
      String description = null;
      // Bit 0: view model changed, bit 1: initial binding
      long modelDirty = 3L & dirty;
      LocalDate secondDate;
      LocalDate firstDate;
      if (modelDirty != 0L) {
         DatePeriod secondPeriod;
         DatePeriod firstPeriod;
         if (model != null) {
            // The success status serves as the second period and the success tracking event as the
            // first; with no model, both are null.
            secondPeriod = model.getSuccessStatus();
            firstPeriod = model.getSuccessTrackingEvent();
         } else {
            firstPeriod = null;
            secondPeriod = null;
         }
         // A null period gives a null date, and formatPeriod receives the null period as well.
         secondDate = secondPeriod != null ? secondPeriod.getStart() : null;
         String secondText = LocalizedFormatter.Companion.from(this.getRoot().getContext()).formatPeriod(secondPeriod);
         String firstText = LocalizedFormatter.Companion.from(this.getRoot().getContext()).formatPeriod(firstPeriod);
         firstDate = firstPeriod != null ? firstPeriod.getStart() : null;
         // The first period's text fills the first format argument of the description and the
         // second period's text the second.
         description = this.descriptionView.getResources().getString(R.string.gas_bonus_success_description, firstText, secondText);
      } else {
         firstDate = null;
         secondDate = null;
      }
      if (modelDirty != 0L) {
         TextViewBindingAdapter.setText(this.descriptionView, description);
         // endDateIcon shows the month of the first period's start and startDateIcon the month of
         // the second period's start.
         ImageBindings.setMonthPictogram(this.endDateIcon, firstDate);
         ImageBindings.setMonthPictogram(this.startDateIcon, secondDate);
      }
      // Only invalidateAll sets bit 1, so the three click handlers are attached on the first pass
      // and after a full invalidation.
      if ((dirty & 2L) != 0L) {
         ViewBindingAdapter.setOnClick(this.firstMeterButton, this.firstMeterListener, true);
         ViewBindingAdapter.setOnClick(this.secondMeterButton, this.secondMeterListener, true);
         ViewBindingAdapter.setOnClick(this.dismissButton, this.dismissListener, true);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets only bit 1; because 3 & 2 is nonzero, the description and icons are rebound as
         // well as the click handlers.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // Nothing is observed, so this returns false for every field change.
      return false;
   }
}
