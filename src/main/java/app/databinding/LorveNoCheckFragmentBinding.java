/*
 * Binds the secret-check screen, a title label, a hinted input layout, a secret text field and a
 * submit button, to a LorveNoCheckFragmentViewModel. Once the view model is set, executeBindings
 * reads title, hint and input type from it, registers its events and isSubmitting live data in
 * slots 0 and 1, and pushes their values into the field text and the button's enabled state.
 * Typing flows the other way: ViewModelTextWatcher reformats the text for the secret type, sets
 * isSubmitting and publishes the parsed input to events, and that change comes back as dirty bit 1
 * and rewrites the field. Dirty bits are read and written only under synchronized(this).
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.i0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.collections.CollectionsKt;
import app.consumption4.ParsedTextualUserInput;
import app.consumption4.ParsingPatterns;
import app.livedata.LiveDataUpdates;
import app.registration.model.SecretType;
import kotlin.text.StringsKt;
import app.ui2.NonNullLiveData;
import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class LorveNoCheckFragmentBinding extends LorveNoCheckBinding implements ClickListener.ClickHandler {

  public final Button submitButton;

  public final TextInputLayout inputLayout;
  public final TextView labelView;
  /**
   * Created on the first view-model binding and then reused, so the field keeps one watcher that
   * is only pointed at a new view model.
   */
  public ViewModelTextWatcher textWatcher;
  /**
   * Built with source id 1; onClick ignores the id, so every click from this listener goes to
   * onSubmit.
   */
  public final ClickListener clickHandler;
  /**
   * Pending-rebind bits, read and cleared under synchronized(this); the bit meanings are listed
   * above executeBindings().
   */
  public long dirtyFlags;

  public LorveNoCheckFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the five tagged views used below: 0 root layout, 1 label, 2 input
    // layout, 3 secret field, 4 submit button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private LorveNoCheckFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The secret field at index 3 goes to the superclass constructor; the remaining views are kept
    // in this class.
    super(bindingComponent, root, (TextInputEditText)views[3]);
    // -1 marks everything dirty until invalidateAll() below narrows it to bit 8.
    dirtyFlags = -1L;
    ((LinearLayout)views[0]).setTag(null);
    labelView = ((TextView)views[1]);
    labelView.setTag(null);
    inputLayout = ((TextInputLayout)views[2]);
    inputLayout.setTag(null);
    submitButton = ((Button)views[4]);
    submitButton.setTag(null);
    secretInput.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickHandler = new ClickListener(this,1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Only variable id 16 is accepted; bit 4 makes executeBindings() rebind everything that depends on the view
    // model.
    if (16 == variableId) {
      mViewModel = (LorveNoCheckFragmentViewModel)value;
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      notifyPropertyChanged(16);
      // The new view model reaches the views only when the scheduled executeBindings() runs.
      requestRebind();
      return true;
    }
    // Any other variable id is rejected with false, so the caller can tell the value was not
    // applied.
    return false;
  }

  // Validates the entered secret according to its type and starts the matching check.
  @Override
  public void onClick(int sourceId) {
    // Read once into a local and null-checked, so a click before setVariable() does nothing.
    LorveNoCheckFragmentViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.onSubmit();
    }
  }

  // Dirty bits: 1 = events, 2 = isSubmitting, 4 = view model, 8 = initial binding.
  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      // Snapshot and clear happen in one locked step, so a change that arrives during the rebind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = 0L;
    }
    boolean submitEnabled = false;
    LorveNoCheckFragmentViewModel viewModel = this.mViewModel;
    int titleRes = 0;
    CharSequence input = null;
    ViewModelTextWatcher textWatcher = null;
    int hintRes = 0;
    int inputType = 0;
    // 0xf means any bit. Each mask below joins the view-model bit 4 and initial bit 8 to the bit
    // of the data it reads, e.g. 0xd = 1|4|8 for events, so a new view model or the first pass
    // refreshes everything.
    if ((flags & 0xfL) != 0L) {
      if (((flags & 0xcL) != 0L) && (viewModel != null)) {
        hintRes = viewModel.getHintRes();
        inputType = viewModel.getInputType();
        titleRes = viewModel.getTitleRes();
        // Only the viewModel reference is swapped on an existing watcher; no second listener is
        // created.
        ViewModelTextWatcher existingWatcher = this.textWatcher;
        if (existingWatcher == null) {
          existingWatcher = new ViewModelTextWatcher();
          this.textWatcher = existingWatcher;
        }
        existingWatcher.viewModel = viewModel;
        textWatcher = existingWatcher;
      }
      if ((flags & 0xdL) != 0L) {
        MutableLiveData events = null;
        if (viewModel != null) {
          events = viewModel.getEvents();
        }
        // Slot 0 is events and slot 1 is isSubmitting, matching the localFieldIds handled in onFieldChange().
        updateLiveDataRegistration(0, events);
        if (events != null) {
          // A null events holder or value leaves input null, which later shows as empty text.
          input = (ParsedTextualUserInput) events.getValue();
        }
      }
      if ((flags & 0xeL) != 0L) {
        NonNullLiveData<Boolean> isSubmitting = null;
        if (viewModel != null) {
          isSubmitting = viewModel.isSubmitting();
        }
        updateLiveDataRegistration(1, isSubmitting);
        // safeUnbox turns a missing holder or a null value into false, so the button is disabled
        // until parsing yields data.
        submitEnabled = ViewDataBinding.safeUnbox(isSubmitting != null ? isSubmitting.getValue() : null);
      }
    }
    // Only a new view model (4) or the first pass (8) re-applies title, hint, watcher and input
    // type; keystrokes raise bits 1 and 2 and skip this block.
    if ((flags & 0xcL) != 0L) {
      labelView.setText(titleRes);
      inputLayout.setHint(hintRes);
      // Passing the current watcher, or null when there is no view model, replaces whatever
      // after-text listener was attached before.
      TextViewBindingAdapter.setTextWatcher(this.secretInput, null, null, textWatcher, null);
      if (getBuildSdkInt() >= 3) {
        this.secretInput.setInputType(inputType);
      }
    }
    if ((flags & 0xeL) != 0L) {
      this.submitButton.setEnabled(submitEnabled);
    }
    if ((flags & 8L) != 0L) {
      // Bit 8 comes from invalidateAll(), so the click listener is attached at initial binding.
      ViewBindingAdapter.setOnClick(this.submitButton, this.clickHandler, true);
    }
    if ((flags & 0xdL) != 0L) {
      TextInputEditText inputView = secretInput;
      inputView.setText(input == null ? "" : input);
      // Replacing the text resets the selection; moving it to the end keeps typing after any
      // spaces or dots the watcher inserted.
      inputView.setSelection(inputView.length());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever any dirty bit is set.
      return !(dirtyFlags != 0) ? false : true;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not OR-ed: bit 8 lies inside every mask in executeBindings(), so on its own it
      // forces a full rebind and earlier bits are redundant.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes live-data notifications by registration slot, 0 for events and 1 for isSubmitting;
    // any other slot reports no change.
    if (localFieldId == 0) {
      return this.changeViewModelEvents((MutableLiveData)object, fieldId);

    }
    if (localFieldId != 1) {
      return false;
    }
    return this.changeViewModelIsSubmitting((NonNullLiveData)object, fieldId);
  }

  private boolean changeViewModelEvents(MutableLiveData<ParsedTextualUserInput> events, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks bit 1; other ids are reported as
    // unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean changeViewModelIsSubmitting(NonNullLiveData<Boolean> isSubmitting, int fieldId) {
    // Same rule as for events, marking bit 2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * A single text listener; executeBindings() sets its view model before attaching it.
   */
  public static final class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

    /**
     * Assigned by executeBindings() before the watcher is attached, and replaced there when a
     * different view model is bound.
     */
    public LorveNoCheckFragmentViewModel viewModel;

    // Parses the typed text according to the secret type and publishes the result.
    @Override
    public final void afterTextChanged(Editable editable) {
      LorveNoCheckFragmentViewModel viewModel = this.viewModel;
      // The view model must be set here; executeBindings() assigns it before the watcher is attached.
      SecretType type = viewModel.secretTypeInformation.getSecretType();
      String validValue = null;
      ParsedTextualUserInput parsed;
      switch (type) {
        case IBAN: {
          // Separators are dropped and letters upper-cased below, e.g. "de12 34-56" becomes
          // DE123456.
          StringBuilder builder = new StringBuilder();
          int length = editable.length();
          for (int i = 0; i < length; i++) {
            char charAt = editable.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
              builder.append(charAt);
            }
          }
          ArrayList list = new ArrayList<>(builder.length());
          for (int i = 0; i < builder.length(); i++) {
            list.add(Character.valueOf(Character.toUpperCase(builder.charAt(i))));
          }
          // A separate mutable copy receives the spaces, while compact is joined first without
          // them.
          ArrayList grouped = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) list);
          String compact = CollectionsKt.joinToString(grouped, "", "", "", -1, "...", null);
          // validValue stays null unless the unspaced text matches IBAN_PATTERN, so partial input
          // is still formatted but yields no data.
          if (ParsingPatterns.IBAN_PATTERN.matcher(compact).matches()) {
            validValue = compact;
          }
          // Split into blocks of four characters.
          for (int i = i0_2.E(grouped); 3 < i; i--) {
            // Walking downward inserts later spaces first, so positions still to be visited do not
            // shift; e.g. for a start value of 11, spaces go in at 8 then 4, turning DE1234567890
            // into DE12 3456 7890.
            if (i % 4 == 0) {
              grouped.add(i, Character.valueOf(' '));
            }
          }
          String formatted = CollectionsKt.joinToString(grouped, "", "", "", -1, "...", null);
          // Data is the matched unspaced IBAN or null; the display text is the spaced form.
          parsed = new ParsedTextualUserInput<>(validValue, formatted);
          break;
        }
        case BIRTHDAY: {
          StringBuilder builder = new StringBuilder();
          int length = editable.length();
          for (int i = 0; i < length; i++) {
            char charAt = editable.charAt(i);
            if (Character.isDigit(charAt)) {
              builder.append(charAt);
            }
          }
          ArrayList list = (ArrayList) StringsKt.toMutableList(builder);
          // The dot at 4 is inserted before the one at 2 so the second insertion does not move the
          // first; e.g. 01021990 becomes 0102.1990 and then 01.02.1990, while 010 becomes 01.0.
          if (list.size() >= 4) {
            list.add(4, Character.valueOf('.'));
          }
          if (list.size() >= 2) {
            list.add(2, Character.valueOf('.'));
          }
          String dotted = CollectionsKt.joinToString(list, "", "", "", -1, "...", null);
          LocalDate date = null;
          try {
            // Text that DATE_FORMATTER rejects throws DateTimeParseException, caught below,
            // leaving date null.
            date = LocalDate.parse(dotted, ParsingPatterns.DATE_FORMATTER);
          } catch (DateTimeParseException e) {
            // incomplete or invalid date, keep the raw input
          }
          if (date != null) {
            // The parsed date is formatted back with the same formatter, and that text is shown in
            // place of the typed one.
            validValue = date.format(ParsingPatterns.DATE_FORMATTER);
          }
          String formatted = validValue != null ? validValue : dotted;
          // Data is the LocalDate itself, not a string, and stays null until the text parses.
          parsed = new ParsedTextualUserInput<>(date, formatted);
          break;
        }
        case ZIP: {
          StringBuilder builder = new StringBuilder();
          int length = editable.length();
          for (int i = 0; i < length; i++) {
            char charAt = editable.charAt(i);
            if (Character.isDigit(charAt)) {
              builder.append(charAt);
            }
          }
          ArrayList list = (ArrayList) StringsKt.toMutableList(builder);
          // No digits means null data and empty text, which sets isSubmitting to false.
          if (list.isEmpty()) {
            parsed = new ParsedTextualUserInput<>(null, "");
            break;
          }
          String zip = CollectionsKt.joinToString(list, "", "", "", -1, "...", null);
          // Any non-empty run of digits, of whatever length, becomes both data and display text,
          // so it sets isSubmitting to true.
          parsed = new ParsedTextualUserInput<>(zip, zip);
          break;
        }
        default:
          // Secret types other than IBAN, BIRTHDAY and ZIP end in NoWhenBranchMatchedException.
          throw new NoWhenBranchMatchedException();
      }
      // isSubmitting receives whether parsing produced a value; executeBindings() derives the submit button's
      // enabled state from isSubmitting.
      viewModel.isSubmitting().setValue(parsed.getData() != null);
      // events is updated after isSubmitting; both changes arrive through onFieldChange() as dirty
      // bits 2 and 1.
      LiveDataUpdates.update(viewModel.getEvents(), parsed);
    }
  }

}
