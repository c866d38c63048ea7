/*
 * Shows a draggable chip in its own overlay window above the host activity and drives a preview
 * session from it. Taps and long presses on the chip go through a GestureDetector and reload the
 * session, switch chip modes, start login or open a two-part preview panel built from the session
 * entries held in AppConfig. Drags move the window and store its position as percentages of the
 * screen size. The constructor registers session and release listeners on AppConfig; those
 * callbacks restyle the chip through applyMode and clear the busy flag that reloadSession and
 * loadReleases set. onActivityResumed must run on each resume so the overlay follows the current
 * activity, repositions after a width change and runs any reload queued in its flags.
 */
package app.dradanex;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.view.ViewCompat;

import com.quatato.AppState;
import com.quatato.LoginActivity;
import com.quatato.OverlayRegistry;
import com.quatato.adminscreens.AdminScreens;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatTextView;

import config.AppConfig;
import config.ReleaseQuery;
import config.ReleaseQueryCallback;
import config.SessionEntry;
import app.data.DialogHelper;
import app.data.Logger;
import app.data.TidStore;
import de.zalnolor.zuhauseplus.R;
import graphics.DrawableUtils;
import app.highlight.HighlightManager;
import app.highlight.HighlightOverlay;
import app.highlight.PreviewTheme;
import app.highlight.RegionPopoverController;
import app.highlight.ViewUtils;
import app.interaction.CaptureStore;
import app.interaction.EventDispatcher;
import app.interaction.ReleasesCallback;
import app.interaction.AppComponent;
import app.interaction.ReleaseLoader;
import app.mapping.CostCircleLegendItemStyleable;
import preview.ItemClickListener;
import preview.OptimiseCountListener;
import preview.PopupDismissListener;
import preview.PreviewCallback;
import preview.PreviewPanelController;
import preview.PreviewPanelView;
import preview.RadioCheckListener;
import preview.SnapshotListener;
import ui.region.RegionPopover;
import app.util.ThemeUtils;
import app.util.TrackingUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * One instance is bound to the AppConfig found at construction and follows whichever activity was
 * last resumed. Its public fields are shared with the anonymous listeners and runnables it
 * creates. The instance held by OverlayRegistry is the one that onSessionEnded and disableAndLogin
 * force back on screen.
 */
public final class DradaNexOverlay {
    public WindowManager.LayoutParams layoutParams;
    public PreviewPanelController previewPanelController;
    /**
     * Chip mode as last passed to applyMode. Modes 3, 4 and 5 count as preview modes in
     * isPreviewMode. A long press treats 1 and 2 alike, while a single tap handles each of them
     * differently.
     */
    public int mode = 1;
    /**
     * Gates the gestures: when false, a tap or long press in mode 1 goes to disableAndLogin
     * instead of driving the session. disableAndLogin clears it.
     */
    public boolean sessionActive = false;
    /**
     * Set once by disableAndLogin. After that, onActivityResumed and showChip return at once, and
     * nothing in this class clears it.
     */
    public boolean disabled = false;
    /**
     * Chip position as a percentage of screenWidth and screenHeight, taken from the raw touch
     * point on each down and move. For example, rawX 540 on a 1080 wide screen stores 50.
     * updatePosition turns the percentages back into pixels for a new width.
     */
    public int xPercent = 0;
    public int yPercent = 0;
    /**
     * Display size recorded by the last updatePosition that saw a width change. It starts at 0,
     * and a width that differs from it is what makes updatePosition reposition the chip.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * When set, showChip only acts if forced. The tap, resume and preview-close paths clear it
     * before reloading the session.
     */
    public boolean hidden = false;
    /**
     * True while the preview panel is open. A forced showChip is refused then, and
     * onActivityResumed skips showing the chip. A width change or an activity change closes the
     * panel and clears the flag.
     */
    public boolean previewShowing = false;
    /**
     * Preview option, 0 to 2, that is checked when the panel opens. It is set by a pick in the
     * panel callback and reset to 0 by onPreviewClosed.
     */
    public int selectedPreview = 0;
    /**
     * While set, onSessionStarted leaves the container's visibility as it is. onActivityResumed
     * and showChip clear it.
     */
    public boolean paused = false;
    /**
     * Makes the next onActivityResumed take only its refresh branch: reposition if the width
     * changed, otherwise reload with refresh after 300 ms. It is cleared there, and while set it
     * also blocks the reset in updatePosition's unchanged-width path.
     */
    public boolean pendingRefresh = false;
    /**
     * Mode, 1 or 2, that the chip was in when a tap or long press left it. onPreviewClosed
     * restores mode 2 and reloads the session only when this is 2.
     */
    public int previousMode = 1;
    /**
     * Set while a session or release load runs, and it blocks gestures and showChip meanwhile. The
     * session, release and preview callbacks in this class clear it.
     */
    public boolean busy = false;
    /**
     * When set, showChip still attaches the container and clears hidden and paused, but it leaves
     * the container's visibility unchanged. onActivityResumed clears it.
     */
    public boolean keepHidden = false;
    // Set by ModuleHelper's banner calls: the chip was interacted with; a reshow waits.
    public boolean expanded = false;
    public boolean pendingReshow = false;
    /**
     * Queued reload that the next onActivityResumed runs after clearing hidden.
     */
    public boolean reloadPending = false;
    /**
     * Queued reload with refresh set to true, run by the next onActivityResumed.
     */
    public boolean refreshPending = false;
    /**
     * While set, the delayed step in onPreviewClosed does not reload the session and sets
     * reloadDeferred instead.
     */
    public boolean suspended = false;
    /**
     * Records that a reload was skipped because suspended was set. This class only ever sets it.
     */
    public boolean reloadDeferred = false;
    /**
     * Class of the activity the overlay was built for. updatePosition rebuilds the chip views only
     * while an activity of this class is current.
     */
    public String activityClassName = "";
    /**
     * Both listeners are held in fields so they stay strongly reachable, because AppConfig keeps
     * the session listener only through a WeakReference. A weak reference alone would let it be
     * collected.
     */
    public AppConfig.SessionListener sessionListener;
    public AppConfig.ReleaseListener releaseListener;
    public final View.OnTouchListener chipTouchListener;
    public Activity activity;
    /**
     * Interaction region responses, looked up by region id or tracking key. If any region id has
     * no cached response, openPreviewPanel fetches the session before the panel is shown.
     */
    public CostCircleLegendItemStyleable responseCache;
    /**
     * Context the chip views are built on. onActivityResumed swaps its base to the resumed
     * activity, so the existing chip views switch context without being recreated.
     */
    public MutableContextWrapper contextWrapper;
    public TTFAppCompatTextView chipView;
    /**
     * Root view of the overlay window, sized larger than the chip it centres. Half the size
     * difference is the margin used when clamping positions.
     */
    public FrameLayout chipContainer;
    public HighlightOverlay highlightOverlay;
    public AppConfig config;

    public DradaNexOverlay(Activity hostActivity) {
        // Index for the registration scan below; it steps back after each removal.
        int index = 0;
        sessionListener = new AppConfig.SessionListener() {
            @Override
            public final void onSessionEnded() {
                HighlightOverlay overlay = highlightOverlay;
                RegionPopover popover = overlay.tourManager.popover;
                if (popover != null) {
                    PopupWindow popupWindow = popover.popupWindow;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        // The window field is read again after dismiss, its content is detached
                        // and the field is nulled, so later checks find no popover window. An
                        // exception only prints a stack trace, so the rest of the teardown still
                        // runs.
                        try {
                            popover.popupWindow.dismiss();
                            PopupWindow shownWindow = popover.popupWindow;
                            if (shownWindow != null) {
                                shownWindow.setContentView(null);
                                popover.popupWindow = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Forces the registered overlay's chip back on screen even when hidden is set,
                // unless that overlay is disabled or busy.
                if (OverlayRegistry.getInstance() != null) {
                    DradaNexOverlay current = (DradaNexOverlay) OverlayRegistry.getInstance().overlay;
                    if (current != null) {
                        current.showChip(true);
                    }
                }
                overlay.clearHighlights();
                applyMode(1);
                chipContainer.setVisibility(View.VISIBLE);
                busy = false;
            }

            @Override
            public final void onSessionStarted() {
                AppConfig appConfig = config;
                if (appConfig.state == 2 && appConfig.currentEntry != null) {
                    openPreviewPanel();
                } else {
                    applyMode(3);
                    // A paused overlay stays as it is. A later showChip or onActivityResumed
                    // clears paused and can show it.
                    if (!paused) {
                        chipContainer.setVisibility(View.VISIBLE);
                    }
                    ArrayList<SessionEntry> entries = config.entries;
                    for (int i = 0; i < entries.size(); i++) {
                        if (entries.get(i).kind == 0) {
                            config.loadRelease(entries.get(i).tid);
                        }
                    }
                }
                busy = false;
            }
        };
        releaseListener = new AppConfig.ReleaseListener() {
            @Override
            public final void onReleaseChanged() {
                AppConfig appConfig = config;
                if (appConfig.state != 2) {
                    return;
                }
                SessionEntry entry = appConfig.currentEntry;
                if (entry == null) {
                    return;
                }
                int kind = entry.kind;
                if (kind == 0) {
                    applyMode(3);
                } else if (kind == 1) {
                    applyMode(4);
                } else if (kind == 2) {
                    applyMode(5);
                }
                highlightOverlay.refreshHighlights();
                busy = false;
            }
        };
        // The gesture detector sees every event first. Only the events it does not consume reach
        // the down and move handling below, which drags the overlay window.
        chipTouchListener = new View.OnTouchListener() {
            public int downX;
            public final GestureDetector gestureDetector;
            public float lastX;
            public float lastY;

            {
                DradaNexGestureListener gestureListener = new DradaNexGestureListener();
                gestureDetector = new GestureDetector(DradaNexOverlay.this.activity, gestureListener);
                lastX = 0.0F;
                lastY = 0.0F;
            }

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // DradaNexGestureListener returns false from onDown and onScroll, so downs and
                // drags fall through to the code below. A completed tap returns true and ends
                // handling here.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        DradaNexOverlay overlay = DradaNexOverlay.this;
                        // Remember the chip position relative to the screen size
                        overlay.xPercent = rawX * 100 / overlay.screenWidth;
                        overlay.yPercent = rawY * 100 / overlay.screenHeight;
                        // The delta is measured from the previous event, not from the down, so the
                        // window follows the finger step by step.
                        float deltaX = event.getRawX() - lastX;
                        float deltaY = event.getRawY() - lastY;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        Point point = new Point();
                        overlay.activity.getWindowManager().getDefaultDisplay().getSize(point);
                        int maxX = point.x;
                        int maxY = point.y;
                        // Half the gap between the container window and the chip, rounded up. A
                        // 150 px container around a 100 px chip gives 51 >> 1 = 25. The chip's
                        // visible edge sits this far inside the window edge, so the clamping below
                        // uses this margin.
                        int marginX = overlay.chipContainer.getWidth() - overlay.chipView.getWidth() + 1 >> 1;
                        int marginY = overlay.chipContainer.getHeight() - overlay.chipView.getHeight() + 1 >> 1;
                        WindowManager.LayoutParams params = overlay.layoutParams;
                        float currentX = params.x;
                        float newX = deltaX + currentX;
                        float currentY = params.y;
                        float newY = deltaY + currentY;
                        float offsetX = marginX;
                        // Each axis moves only if the chip's left or top edge stays on screen;
                        // otherwise that axis keeps the current window position. With x 10, delta
                        // -40 and margin 25, the new x is -30, which gives -5, so x stays 10.
                        if (!(newX + offsetX < 0.0F)) {
                            currentX = newX;
                        }
                        float offsetY = marginY;
                        if (!(newY + offsetY < 0.0F)) {
                            currentY = newY;
                        }
                        // Right and bottom check: if the window's far edge minus the margin would
                        // pass the display size, that axis reverts to layoutParams. With a 150
                        // container, margin 25 and a 1080 display, x 950 ends at 1075 and is kept,
                        // while x 960 ends at 1085 and reverts.
                        float x = overlay.chipContainer.getWidth() + currentX - offsetX > maxX ? overlay.layoutParams.x : currentX;
                        float y = overlay.chipContainer.getHeight() + currentY - offsetY > maxY ? overlay.layoutParams.y : currentY;
                        WindowManager.LayoutParams updatedParams = overlay.layoutParams;
                        // Adding 0.5 before the int cast rounds non-negative positions to the
                        // nearest pixel.
                        updatedParams.y = (int) (y + 0.5);
                        updatedParams.x = (int) (x + 0.5);
                        // The window was added through the application context's window manager in
                        // attachToWindow, so it is updated through the same service.
                        ViewManager windowManager = (WindowManager) overlay.activity.getApplicationContext()
                                .getSystemService("window");
                        if (windowManager != null) {
                            windowManager.updateViewLayout(overlay.chipContainer, overlay.layoutParams);
                        } else {
                            Logger.error("Could not update dradanex window layout!");
                        }
                        // A move is consumed. A down returns false below, so the view's own touch
                        // handling still receives it.
                        return true;
                    }
                } else {
                    // A down records the starting point, so the first move's delta is measured
                    // from where the finger touched.
                    downX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    DradaNexOverlay overlay = DradaNexOverlay.this;
                    overlay.xPercent = downX * 100 / overlay.screenWidth;
                    overlay.yPercent = rawY * 100 / overlay.screenHeight;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return false;
            }
        };
        // The chip views are created on the wrapper here, while initChipView styles them and wires
        // up their listeners.
        this.activity = hostActivity;
        this.responseCache = new CostCircleLegendItemStyleable();
        this.contextWrapper = new MutableContextWrapper(ThemeUtils.createThemedContext(hostActivity));
        this.chipView = new TTFAppCompatTextView(this.contextWrapper);
        this.chipContainer = new FrameLayout(this.contextWrapper);
        this.highlightOverlay = new HighlightOverlay(hostActivity, new RegionPopoverController(), new PreviewTheme());
        // AppConfig comes from the app-wide AppState. Without one, neither listener is registered.
        AppConfig appConfig = AppState.state.config;
        this.config = appConfig;
        if (appConfig != null) {
            // Clearing first drops every earlier registration, including those of a previous
            // overlay. The scan below therefore finds an empty list, and the session listener ends
            // up as its only entry.
            appConfig.listeners.clear();
            AppConfig.SessionListener listener = this.sessionListener;
            // Registers the session listener once, pruning cleared references
            registration:
            {
                if (listener != null) {
                    for (; index < appConfig.listeners.size(); index++) {
                        Reference reference = (WeakReference) appConfig.listeners.get(index);
                        if (reference.get() == null) {
                            // Removing an entry shifts the later ones down, so the index steps
                            // back to revisit the same slot.
                            appConfig.listeners.remove(index);
                            index--;
                        } else if (((AppConfig.SessionListener) reference.get()).equals(listener)) {
                            // If an equal listener is already present, nothing is added.
                            break registration;
                        }
                    }
                    appConfig.listeners.add(new WeakReference(listener));
                }
            }
            this.config.addReleaseListener(this.releaseListener);
        }
        this.activityClassName = hostActivity.getComponentName().getClassName();
    }

    /**
     * Formats epoch milliseconds as the day, the full month name and a comma, followed by the
     * 12-hour time. Only the time part is lowercased, so the am/pm marker becomes lowercase while
     * the month keeps its case. DateFormat uses the device's default locale and time zone.
     */
    public static String formatTimestamp(long time) {
        return DateFormat.format("dd MMMM, ", new Date(time))
                + ((String) DateFormat.format("hh:mm a", new Date(time))).toLowerCase();
    }

    /**
     * Scales the chip up to 1.5 on both axes, then back to 1.0; the outer set plays the shrink
     * after the grow. The runnable is handed to AnimationEndListener on that outer set, and the
     * gesture listener passes its step runnables through here, so those steps follow the pulse.
     */
    public final void animatePulse(Runnable runnable) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet2.play(ObjectAnimator.ofFloat(this.chipView, "scaleY", 1.5f)).with(ObjectAnimator.ofFloat(this.chipView, "scaleX", 1.5f));
        animatorSet.play(ObjectAnimator.ofFloat(this.chipView, "scaleY", 1.0f)).with(ObjectAnimator.ofFloat(this.chipView, "scaleX", 1.0f));
        animatorSet3.play(animatorSet).after(animatorSet2);
        animatorSet3.addListener(new AnimationEndListener(runnable));
        animatorSet3.start();
    }

    /**
     * Called for each resumed activity, and a disabled overlay ignores it. Otherwise it either
     * handles a pending refresh alone, or moves the overlay to the new activity, shows the chip
     * and runs any queued reloads, in that order.
     */
    public final void onActivityResumed(Activity resumedActivity) {
        if (this.disabled) {
            return;
        }
        this.keepHidden = false;
        this.paused = false;
        if (this.pendingRefresh) {
            // pendingRefresh is still set during this call, so updatePosition skips its reset
            // branch. The display size is read through the previous activity, which is replaced
            // only when the width changed. With an unchanged width, a refreshing reload runs after
            // 300 ms instead.
            if (!updatePosition(true)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        reloadSession(false, true);
                    }
                }, 300L);
            } else {
                this.activity = resumedActivity;
                this.highlightOverlay.attachActivity(resumedActivity);
            }
            this.pendingRefresh = false;
            return;
        }
        // For a different activity, the wrapper is rebased so the chip views use it. A preview
        // panel opened over the previous activity is dismissed before the position is checked
        // against the new display.
        if (this.activity != resumedActivity) {
            this.activity = resumedActivity;
            this.contextWrapper.setBaseContext(resumedActivity);
            this.highlightOverlay.attachActivity(resumedActivity);
            if (this.previewShowing) {
                PreviewPanelController controller = this.previewPanelController;
                if (controller != null) {
                    this.previewShowing = false;
                    controller.dismiss();
                }
            }
            updatePosition(false);
        }
        // The chip is shown unforced here, so a chip with hidden set stays hidden.
        if (!this.previewShowing && !this.busy) {
            showChip(false);
        }
        // Both queued reloads can run in one resume. Each flag is cleared right after its reload
        // starts.
        if (this.reloadPending) {
            this.hidden = false;
            reloadSession(false, false);
            this.reloadPending = false;
        }
        if (this.refreshPending) {
            reloadSession(false, true);
            this.refreshPending = false;
        }
    }

    /**
     * Restyles the chip for newMode with glyph, colours, text size and background tint from
     * resources. Modes 3, 4 and 5 are always centred with no padding. Mode 2 and any other value
     * use the brand glyph. They get vertical-centre gravity and padding unless th_dradanex_center
     * is true. Mode 2 uses the "on" colours, everything outside 2 to 5 the "off" colours.
     */
    public final void applyMode(int newMode) {
        // The mode is stored first, so currentMode below always equals newMode.
        this.mode = newMode;
        Resources resources = this.contextWrapper.getResources();
        boolean centered = resources.getBoolean(R.bool.th_dradanex_center);
        int paddingLeft = Math.round(resources.getDimension(R.dimen.th_dradanex_padding_left));
        int paddingRight = Math.round(resources.getDimension(R.dimen.th_dradanex_padding_right));
        int paddingTop = Math.round(resources.getDimension(R.dimen.th_dradanex_padding_top));
        int paddingBottom = Math.round(resources.getDimension(R.dimen.th_dradanex_padding_bottom));
        int currentMode = this.mode;
        // Gravity 17 centres the glyph. Gravity 16 is used only with the brand glyph when
        // th_dradanex_center is false, and only then is padding applied.
        int gravity = 17;
        CharSequence text;
        int foreground;
        int background;
        float textSize;
        if (currentMode != 2) {
            if (currentMode == 3) {
                text = resources.getText(R.string.th_icon_flask);
                foreground = resources.getColor(R.color.th_dradanex_preview_foreground);
                background = resources.getColor(R.color.th_dradanex_preview_background);
                textSize = resources.getDimension(R.dimen.th_dradanex_text_works);
            } else if (currentMode == 4) {
                text = resources.getText(R.string.th_icon_rocketship);
                foreground = resources.getColor(R.color.th_dradanex_preview_foreground);
                background = resources.getColor(R.color.th_dradanex_preview_background);
                textSize = resources.getDimension(R.dimen.th_dradanex_text_launchpad);
            } else if (currentMode == 5) {
                text = resources.getText(R.string.th_icon_cloud_release);
                foreground = resources.getColor(R.color.th_dradanex_preview_foreground);
                background = resources.getColor(R.color.th_dradanex_preview_background);
                textSize = resources.getDimension(R.dimen.th_dradanex_text_live);
            } else {
                text = resources.getText(R.string.th_icon_brand);
                foreground = resources.getColor(R.color.th_dradanex_off_foreground);
                background = resources.getColor(R.color.th_dradanex_off_background);
                textSize = resources.getDimension(R.dimen.th_dradanex_text_default);
                if (!centered) {
                    gravity = 16;
                }
            }
        } else {
            text = resources.getText(R.string.th_icon_brand);
            foreground = resources.getColor(R.color.th_dradanex_on_foreground);
            background = resources.getColor(R.color.th_dradanex_on_background);
            textSize = resources.getDimension(R.dimen.th_dradanex_text_default);
            if (!centered) {
                gravity = 16;
            }
        }
        this.chipView.setTextSize(textSize);
        this.chipView.setText(text);
        this.chipView.setTextColor(foreground);
        this.chipView.setGravity(gravity);
        if (gravity == 16) {
            this.chipView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            this.chipView.setPadding(0, 0, 0, 0);
        }
        // Tinting with SRC_IN keeps the background drawable's shape and alpha but replaces its
        // colour with the mode's background colour. A fresh drawable is fetched and wrapped on
        // every call.
        Drawable drawable = DrawableUtils.wrap(resources.getDrawable(R.drawable.th_dradanex_background));
        drawable.setColorFilter(background, PorterDuff.Mode.SRC_IN);
        this.chipView.setTag(Integer.valueOf(newMode));
        this.chipView.setBackground(drawable);
    }

    /**
     * Returns true only when the display width differs from screenWidth; a change in height alone
     * counts as no change. On a width change it maps the stored percentages to the new size,
     * clamps the result to the display, may rebuild the chip and moves the window, then reloads or
     * closes the preview depending on the mode. The refresh flag only reaches the mode 2 reload.
     */
    public final boolean updatePosition(final boolean refresh) {
        Point point = new Point();
        this.activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;
        if (width != this.screenWidth) {
            // For example, xPercent 50 on a new width of 1920 gives targetX 960.
            int targetX = this.xPercent * width / 100;
            int targetY = this.yPercent * height / 100;
            Point bounds = new Point();
            this.activity.getWindowManager().getDefaultDisplay().getSize(bounds);
            int maxX = bounds.x;
            int maxY = bounds.y;
            int marginX = this.chipContainer.getWidth() - this.chipView.getWidth() + 1 >> 1;
            int marginY = this.chipContainer.getHeight() - this.chipView.getHeight() + 1 >> 1;
            float x = targetX;
            float y = targetY;
            float offsetX = marginX;
            // Unlike dragging, which keeps the old position, an off-screen target is pinned to the
            // edge. A negative left edge puts x at minus the margin, so the chip's edge sits at 0.
            if (x + offsetX < 0.0F) {
                x = -marginX;
            }
            float offsetY = marginY;
            if (y + offsetY < 0.0F) {
                y = -marginY;
            }
            // Far-edge clamp: with a 1080 display, a 150 container and margin 25, a target whose
            // far edge passes 1080 becomes 1080 - 125 = 955.
            int[] position = {(int) ((this.chipContainer.getWidth() + x - offsetX > maxX ? maxX - (this.chipContainer.getWidth() - marginX) : x) + 0.5),
                    (int) ((this.chipContainer.getHeight() + y - offsetY > maxY ? maxY - (this.chipContainer.getHeight() - marginY) : y) + 0.5)};
            // While the original activity class is current, the container is removed from the
            // window and new views are built. The new container has no parent, so updateViewLayout
            // below is skipped. It stays off screen until showChip finds it unattached and calls
            // attachToWindow.
            if (this.activity.getComponentName().getClassName().equals(this.activityClassName)) {
                Logger.debug(Logger.defaultTag, "Refresh OneDradaNex");
                if (this.chipContainer.getParent() != null) {
                    ((WindowManager) this.activity.getApplicationContext().getSystemService("window")).removeView(this.chipContainer);
                }
                this.chipContainer = new FrameLayout(this.contextWrapper);
                this.chipView = new TTFAppCompatTextView(this.contextWrapper);
                initChipView();
                applyMode(this.mode);
            }
            WindowManager.LayoutParams params = this.layoutParams;
            params.x = position[0];
            params.y = position[1];
            if (this.chipContainer.getParent() != null) {
                ((WindowManager) this.activity.getApplicationContext().getSystemService("window")).updateViewLayout(this.chipContainer, this.layoutParams);
            }
            // The size is stored after the move, so a second call with the same width returns
            // false.
            this.screenWidth = width;
            this.screenHeight = height;
            // Mode 2 reloads the session after 300 ms. An open preview panel is closed: its
            // snapshot listener leaves the TID store, the panel is dismissed (its optimise listener
            // leaves the runtime) and releases reload after the same delay.
            if (this.mode == 2) {
                this.activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        reloadSession(true, refresh);
                    }
                }, 300L);
            } else if (isPreviewMode() && this.previewShowing) {
                this.previewShowing = false;
                PreviewPanelController controller = this.previewPanelController;
                if (controller.tidListener != null) {
                    TidStore tidStore = AppState.state.tidStore;
                    SnapshotListener snapshotListener = controller.tidListener;
                    tidStore.listeners.remove(snapshotListener);
                }
                controller.dismiss();
                this.activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        loadReleases();
                    }
                }, 300L);
            }
            return true;
        }
        // With no width change and no pending refresh, the preview flag and the suppressor are
        // cleared, and mode 2 falls back to mode 1.
        if (!this.pendingRefresh) {
            this.previewShowing = false;
            AppConfig appConfig = this.config;
            if (appConfig != null) {
                appConfig.suppressor.active = false;
            }
            if (this.mode == 2) {
                applyMode(1);
            }
        }
        return false;
    }

    /**
     * The chip takes its size from th_dradanex_width and th_dradanex_height and is centred (17)
     * in its container. The container is neither clickable nor focusable.
     */
    public final void initChipView() {
        applyMode(this.mode);
        this.chipView.setId(R.id.quatato_one_poker_chip);
        // Taps reach the overlay through the gesture detector in chipTouchListener, not through a
        // click listener.
        this.chipView.setOnClickListener(null);
        this.chipView.setOnTouchListener(this.chipTouchListener);
        Resources resources = this.contextWrapper.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.th_dradanex_width);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.th_dradanex_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize2, 17);
        this.chipContainer.addView(this.chipView, layoutParams);
        this.chipContainer.setClickable(false);
        this.chipContainer.setFocusable(false);
        // Touches outside the chip are forwarded to the activity below the overlay
        this.chipContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Event coordinates arrive relative to the container. Adding its screen position
                // turns them into screen coordinates before the activity window dispatches them.
                // Returning false leaves the event unconsumed by the container.
                int[] location = new int[2];
                chipContainer.getLocationOnScreen(location);
                event.offsetLocation(location[0], location[1]);
                Activity current = activity;
                if (current != null) {
                    current.getWindow().superDispatchTouchEvent(event);
                }
                return false;
            }
        });
        // Generic motion events, such as hover or mouse scroll, get the same offset and are passed
        // on to the activity window as well.
        this.chipContainer.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(View view, MotionEvent event) {
                int[] location = new int[2];
                chipContainer.getLocationOnScreen(location);
                event.offsetLocation(location[0], location[1]);
                Activity current = activity;
                if (current != null) {
                    current.getWindow().superDispatchGenericMotionEvent(event);
                }
                return false;
            }
        });
    }

    /**
     * Hides the chip, marks the overlay busy and shows a loading dialog, then fetches the session;
     * ReleaseRefreshCallback receives the dialog, refresh and afterResize. This class clears busy
     * in its session and release listeners and in showPreviewPanel. Until then, gestures and
     * showChip are ignored.
     */
    public final void reloadSession(boolean afterResize, boolean refresh) {
        this.busy = true;
        this.chipContainer.setVisibility(View.INVISIBLE);
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.loading = true;
        // A finishing activity gets no dialog, but the fetch still starts.
        if (!this.activity.isFinishing()) {
            dialogHelper.show(this.activity);
        }
        AppComponent.getInstance().getSession().fetch(new ReleaseRefreshCallback(this, dialogHelper, refresh, afterResize));
    }

    /**
     * Modes 3 to 5 are the ones that applyMode draws with the preview colours.
     */
    public final boolean isPreviewMode() {
        int currentMode = this.mode;
        return currentMode == 3 || currentMode == 4 || currentMode == 5;
    }

    /**
     * Runs at most once per overlay. It hides the chip for good and tears down the popover the
     * same way onSessionEnded does. It then empties the session in AppConfig and opens
     * LoginActivity from the current activity.
     */
    public final void disableAndLogin() {
        if (!this.disabled) {
            this.disabled = true;
            this.sessionActive = false;
            this.chipContainer.setVisibility(View.GONE);
            HighlightOverlay overlay = this.highlightOverlay;
            RegionPopover popover = overlay.tourManager.popover;
            if (popover != null) {
                PopupWindow popupWindow = popover.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    try {
                        popover.popupWindow.dismiss();
                        PopupWindow shownWindow = popover.popupWindow;
                        if (shownWindow != null) {
                            shownWindow.setContentView(null);
                            popover.popupWindow = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The registered overlay is shown forced, but when it is this instance, showChip
            // returns at once because disabled is already set.
            if (OverlayRegistry.getInstance() != null) {
                DradaNexOverlay current = (DradaNexOverlay) OverlayRegistry.getInstance().overlay;
                if (current != null) {
                    current.showChip(true);
                }
            }
            overlay.clearHighlights();
            applyMode(1);
            AppConfig appConfig = this.config;
            // An empty entry list, state 1 and a null current entry make up the reset session;
            // onPreviewClosed resets the same three.
            appConfig.entries.clear();
            appConfig.setSessionState(1);
            appConfig.currentEntry = null;
            this.activity.startActivity(new Intent().setClass(this.activity, LoginActivity.class));
        }
    }

    /**
     * Hides the chip, turns the suppressor on and prepares a new PreviewPanelController from the
     * session entries. The panel itself is shown either directly by showPreviewPanel, or via
     * SessionCallback after a fetch when a region has no cached response.
     */
    public final void openPreviewPanel() {
        boolean z2;
        // An already open panel is dismissed first, so only the new one remains open.
        if (this.previewShowing) {
            PreviewPanelController previewPanelController = this.previewPanelController;
            if (previewPanelController != null) {
                this.previewShowing = false;
                previewPanelController.dismiss();
            }
        }
        this.previewShowing = true;
        this.config.suppressor.active = true;
        this.chipContainer.setVisibility(View.GONE);
        this.previewPanelController = new PreviewPanelController();
        ArrayList<SessionEntry> entries = this.config.entries;
        // One flag per entry kind 0, 1 and 2 marks which options have data; kinds outside that
        // range are ignored. For kinds 1 and 2, the label and formatted timestamp go to the
        // controller, and a later entry of the same kind overwrites an earlier one.
        boolean[] zArr = new boolean[3];
        int i2 = 0;
        boolean z3 = false;
        while (i2 < entries.size()) {
            int kind = entries.get(i2).kind;
            if (kind != 0) {
                if (kind == 1) {
                    zArr[1] = true;
                    PreviewPanelController previewPanelController2 = this.previewPanelController;
                    String str = entries.get(i2).label;
                    String a2 = formatTimestamp(entries.get(i2).timestamp);
                    previewPanelController2.title = str;
                    previewPanelController2.caption = a2;
                } else if (kind == 2) {
                    zArr[2] = true;
                    PreviewPanelController previewPanelController3 = this.previewPanelController;
                    String str2 = entries.get(i2).label;
                    String a3 = formatTimestamp(entries.get(i2).timestamp);
                    previewPanelController3.subtitle = str2;
                    previewPanelController3.detail = a3;
                }
            } else {
                zArr[0] = true;
            }
            i2++;
        }
        this.previewPanelController.enabled = zArr;
        // z3 ends true when at least one region id has no cached response. For ids a and b with
        // only a cached, the scan stops at b and a fetch is made. With no interaction regions,
        // nothing is fetched.
        AppState.InteractionRegions interactionRegions = AppState.state.interactionRegions;
        if (interactionRegions != null) {
            Iterator<String> it = interactionRegions.getRegionIds().iterator();
            while (true) {
                if (!it.hasNext()) {
                    z2 = false;
                    break;
                } else if (this.responseCache.findResponse(it.next()) == null) {
                    z2 = true;
                    break;
                }
            }
            z3 = z2;
        }
        if (z3) {
            // Shows a loading dialog as reloadSession does, but busy is not set on this path.
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.loading = true;
            if (!this.activity.isFinishing()) {
                dialogHelper.show(this.activity);
            }
            AppComponent.getInstance().getSession().fetch(new SessionCallback(this, dialogHelper));
            return;
        }
        showPreviewPanel();
    }

    /**
     * Shows the chip unless the overlay is disabled or busy. A hidden chip needs force, and force
     * is refused while the preview panel shows a chip that is not hidden; an unforced call ignores
     * previewShowing. It attaches the container if needed, leaves it invisible when keepHidden is
     * set, and clears hidden and paused.
     */
    public final void showChip(boolean force) {
        if (!this.disabled && !this.busy) {
            if (this.hidden) {
                if (!force) {
                    return;
                }
            } else if (force && this.previewShowing) {
                return;
            }
            if (!ViewCompat.isAttachedToWindow(this.chipContainer)) {
                attachToWindow(this.activity);
            }
            if (!this.keepHidden) {
                this.chipContainer.setVisibility(View.VISIBLE);
            }
            this.hidden = false;
            this.paused = false;
        }
    }

    /**
     * Sizes the overlay window at 1.5 times the chip's unconstrained measured size and adds the
     * container near the right edge. For example, a 100 x 80 chip gives a 150 x 120 window, margin
     * 51 >> 1 = 25, x = screenWidth - 128 and y = 80. New layoutParams replace the old ones, so
     * any earlier position is discarded.
     */
    public final void attachToWindow(Activity targetActivity) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.chipView.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredHeight = this.chipView.getMeasuredHeight();
        int measuredWidth = this.chipView.getMeasuredWidth();
        int windowHeight = (int) (measuredHeight * 1.5F + 0.5F);
        int windowWidth = (int) (measuredWidth * 1.5F + 0.5F);
        int margin = windowWidth - measuredWidth + 1 >> 1;
        // Application overlay window on API 26+, phone window below
        int windowType = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(windowWidth, windowHeight, windowType, 552, -3);
        this.layoutParams = params;
        params.gravity = 51;
        params.x = this.screenWidth - (windowWidth - margin + 3);
        params.y = measuredHeight;
        WindowManager windowManager = (WindowManager) targetActivity.getApplicationContext().getSystemService("window");
        // If adding fails, the error is logged and an immediate removal is attempted. Errors from
        // either step are only logged, and the method returns normally.
        try {
            windowManager.addView(this.chipContainer, this.layoutParams);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            try {
                windowManager.removeViewImmediate(this.chipContainer);
            } catch (Exception e2) {
                Logger.error(e2.getMessage());
            }
        }
    }

    /**
     * Clears busy, fills the controller with point counts and session data, and builds the panel
     * views. It then registers the panel's listeners and shows a black dim layer plus two popups,
     * one at the bottom and one below the status bar.
     */
    public final void showPreviewPanel() {
        this.busy = false;
        PreviewPanelController previewPanelController = this.previewPanelController;
        int[] counts = new int[3];
        if (AppState.state.interactionRegions != null) {
            // Counts add up over the tracking keys that TrackingUtils reports as visible in the
            // current activity; keys with no cached response or no data add nothing. Two visible
            // keys with 3 and 2 tracking points give trackCount 5.
            for (String key : (HashSet<String>) TrackingUtils.collectVisibleTrackingKeys(this.activity, AppState.state.interactionRegions.getTrackingKeys())) {
                InteractionRegionResponse findResponse = this.responseCache.findResponse(key);
                if (findResponse != null && findResponse.getData() != null) {
                    counts[0] += findResponse.getData().getTrackingPoints().length;
                    counts[1] += findResponse.getData().getCapturePoints().length;
                    counts[2] += findResponse.getData().getOptimizationPoints().length;
                }
            }
        }
        previewPanelController.trackCount = counts[0];
        previewPanelController.captureCount = counts[1];
        previewPanelController.optimiseCount = counts[2];
        PreviewPanelController previewPanelController2 = this.previewPanelController;
        Activity panelActivity = this.activity;
        int selected = this.selectedPreview;
        String tid = AppState.state.tidStore.getTid();
        SessionEntry sessionEntry = this.config.currentEntry;
        String str2;
        // Without a current entry, the panel gets an empty string as the entry tid, both in
        // bindTid and in the snapshot listener.
        if (sessionEntry == null) {
            str2 = "";
        } else {
            str2 = sessionEntry.tid;
        }
        // Every option shows the chip again and turns the suppressor off. Options 0, 1 and 2 load
        // the first entry whose kind equals the option and then stop, option 3 closes the preview,
        // and other values do nothing more.
        PreviewCallback callback = new PreviewCallback() {
            @Override
            public final void onOptionSelected(int index) {
                View container = DradaNexOverlay.this.chipContainer;
                int i = 0;
                container.setVisibility(View.VISIBLE);
                DradaNexOverlay overlay = DradaNexOverlay.this;
                overlay.previewShowing = false;
                AppConfig appConfig = overlay.config;
                appConfig.suppressor.active = false;
                if (index == 0 || index == 1 || index == 2) {
                    overlay.selectedPreview = index;
                    ArrayList<SessionEntry> sessionEntries = appConfig.entries;
                    for (; i < sessionEntries.size(); i++) {
                        if (sessionEntries.get(i).kind == index) {
                            overlay.config.loadRelease(sessionEntries.get(i).tid);
                            return;
                        }
                    }
                    return;
                }
                if (index == 3) {
                    overlay.onPreviewClosed();
                }
            }
        };
        previewPanelController2.activity = panelActivity;
        previewPanelController2.listener = callback;
        previewPanelController2.selectedIndex = selected;
        PreviewPanelView panel = new PreviewPanelView(previewPanelController2);
        previewPanelController2.panel = panel;
        panel.context = panelActivity;
        LayoutInflater from = LayoutInflater.from(ThemeUtils.createThemedContext(panelActivity));
        // The bottom bar goes into dimView and the top bar into rootView. These two views become
        // the content of the two popups below.
        panel.dimView = from.inflate(R.layout.th_layout_preview_panel_bottom_bar, null);
        panel.rootView = from.inflate(R.layout.th_layout_preview_panel_top_bar, null);
        panel.worksButton = (TTFAppCompatRadioButton) panel.dimView.findViewById(R.id.preview_panel_bottom_radiobutton_works);
        panel.launchpadButton = (TTFAppCompatRadioButton) panel.dimView.findViewById(R.id.preview_panel_bottom_radiobutton_launchpad);
        panel.liveButton = (TTFAppCompatRadioButton) panel.dimView.findViewById(R.id.preview_panel_bottom_radiobutton_live);
        // The launchpad and live texts set here are overwritten below with the entry labels and
        // times, and overwritten again for any disabled option.
        panel.worksButton.setText(panel.buildSpannable(R.string.th_works_label, R.string.th_works_sub_text));
        panel.liveButton.setText(panel.buildSpannable(R.string.th_live_label, R.string.th_works_sub_text));
        panel.launchpadButton.setText(panel.buildSpannable(R.string.th_launchpad_label, R.string.th_works_sub_text));
        ((AppCompatRadioButton) panel.dimView.findViewById(R.id.preview_panel_bottom_radiobutton_exit)).setAllCaps(true);
        panel.radioGroup = (RadioGroup) panel.dimView.findViewById(R.id.preview_panel_bottom_radiogroup_modes);
        panel.checkListener = new RadioCheckListener(panel);
        panel.radioGroup.setOnCheckedChangeListener(panel.checkListener);
        PreviewPanelView previewPanelView = previewPanelController2.panel;
        int i4 = previewPanelController2.selectedIndex;
        previewPanelView.selection = i4;
        CompoundButton selectedButton = null;
        int contentVisibility = View.GONE;
        // Only the option taken from selectedPreview gets the click listener and is checked. The
        // top bar's content and separator are visible only for option 0.
        if (i4 == 0) {
            previewPanelView.worksButton.setOnClickListener(previewPanelView.clickListener);
            selectedButton = previewPanelView.worksButton;
            contentVisibility = View.VISIBLE;
        } else if (i4 == 1) {
            previewPanelView.launchpadButton.setOnClickListener(previewPanelView.clickListener);
            selectedButton = previewPanelView.launchpadButton;
        } else if (i4 == 2) {
            previewPanelView.liveButton.setOnClickListener(previewPanelView.clickListener);
            selectedButton = previewPanelView.liveButton;
        }
        if (selectedButton != null) {
            // The check-change listener is removed while checking, so the initial selection does
            // not reach RadioCheckListener.
            previewPanelView.radioGroup.setOnCheckedChangeListener(null);
            selectedButton.setChecked(true);
            previewPanelView.radioGroup.setOnCheckedChangeListener(previewPanelView.checkListener);
            previewPanelView.rootView.findViewById(R.id.preview_top_panel_separator).setVisibility(contentVisibility);
            previewPanelView.rootView.findViewById(R.id.preview_top_panel_content).setVisibility(contentVisibility);
        }
        PreviewPanelView previewPanelView2 = previewPanelController2.panel;
        String str3 = previewPanelController2.title;
        String str4 = previewPanelController2.caption;
        TTFAppCompatRadioButton launchpadButton = previewPanelView2.launchpadButton;
        launchpadButton.addOnLayoutChangeListener(launchpadButton);
        previewPanelView2.launchpadButton.setText(previewPanelView2.buildSpannableText(previewPanelView2.context.getString(R.string.th_launchpad_label) + " " + str3, previewPanelView2.context.getString(R.string.th_snapshot_taken) + " " + str4));
        PreviewPanelView previewPanelView3 = previewPanelController2.panel;
        String str5 = previewPanelController2.subtitle;
        String str6 = previewPanelController2.detail;
        previewPanelView3.liveButton.setText(previewPanelView3.buildSpannableText(previewPanelView3.context.getString(R.string.th_live_label) + " " + str5, previewPanelView3.context.getString(R.string.th_published) + " " + str6));
        PreviewPanelView previewPanelView4 = previewPanelController2.panel;
        boolean[] zArr = previewPanelController2.enabled;
        // A kind without entries has its button disabled and its text replaced by an empty-state
        // description.
        if (!zArr[0]) {
            previewPanelView4.worksButton.setEnabled(false);
        }
        if (!zArr[1]) {
            previewPanelView4.launchpadButton.setEnabled(false);
            SpannableStringBuilder builder = previewPanelView4.buildSpannable(R.string.th_launchpad_label, R.string.th_empty_launchpad_description);
            previewPanelView4.launchpadButton.setText(builder);
        }
        if (!zArr[2]) {
            previewPanelView4.liveButton.setEnabled(false);
            SpannableStringBuilder builder = previewPanelView4.buildSpannable(R.string.th_empty_live_description, -1);
            previewPanelView4.liveButton.setText(builder);
        }
        previewPanelController2.panel.bindTid(tid, str2);
        PreviewPanelView previewPanelView5 = previewPanelController2.panel;
        int captureCount = previewPanelController2.captureCount;
        previewPanelView5.setText2(R.id.capture_count, String.valueOf(captureCount));
        PreviewPanelView previewPanelView6 = previewPanelController2.panel;
        int trackCount = previewPanelController2.trackCount;
        previewPanelView6.setText2(R.id.track_count, String.valueOf(trackCount));
        PreviewPanelView previewPanelView7 = previewPanelController2.panel;
        int optimiseCount = previewPanelController2.optimiseCount;
        previewPanelView7.setText2(R.id.optimise_count, String.valueOf(optimiseCount));
        // The snapshot listener joins the TID store, and the optimise listener joins the runtime's
        // pendingConsumers. When an event dispatcher exists, the optimise listener also receives
        // its current state at once and is added to the dispatcher's consumers. updatePosition's
        // preview branch removes the snapshot listener again before dismissing the panel.
        previewPanelController2.tidListener = new SnapshotListener(previewPanelController2, str2);
        previewPanelController2.optimiseListener = new OptimiseCountListener(previewPanelController2);
        TidStore tidStore = AppState.state.tidStore;
        SnapshotListener snapshotListener = previewPanelController2.tidListener;
        tidStore.listeners.add(snapshotListener);
        CaptureStore runtime = AppComponent.getInstance().getRuntime();
        OptimiseCountListener optimiseListener = previewPanelController2.optimiseListener;
        runtime.pendingConsumers.add(optimiseListener);
        EventDispatcher eventDispatcher = runtime.eventDispatcher;
        if (eventDispatcher != null) {
            optimiseListener.apply(eventDispatcher.currentState);
            eventDispatcher.consumers.add(optimiseListener);
        }
        Point point = new Point();
        panelActivity.getWindowManager().getDefaultDisplay().getSize(point);
        int i7 = point.x;
        int i8 = point.y;
        // A full-display black view, registered as the highlight dimView, becomes the panel's
        // anchor. Clicking it goes to ItemClickListener with the callback and the selection the
        // panel opened with.
        View a3 = HighlightManager.createElementView(panelActivity, i7, i8, 0, 0, new int[]{0, i8});
        a3.setBackgroundResource(android.R.color.black);
        HighlightManager.getInstance().addHighlight(panelActivity, "dimView", a3);
        previewPanelController2.anchor = a3;
        a3.setOnClickListener(new ItemClickListener(previewPanelController2, callback, selected));
        PreviewPanelView popupPanel = previewPanelController2.panel;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        // The bottom bar is measured unconstrained so its height is known before it is shown. The
        // popup is placed that far above the screen height, so its lower edge meets the bottom of
        // the screen.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        popupPanel.dimView.measure(makeMeasureSpec, makeMeasureSpec);
        params.height = popupPanel.dimView.getMeasuredHeight();
        popupPanel.dimView.setLayoutParams(params);
        ViewGroup root = HighlightManager.getRootContainer((Activity) popupPanel.context);
        popupPanel.bottomPopup = new PopupWindow(popupPanel.dimView, -1, -2);
        // The bottom popup takes focus, accepts outside touches and has PopupDismissListener
        // attached. On API 26 and below it also gets an empty BitmapDrawable background.
        popupPanel.bottomPopup.setOutsideTouchable(true);
        popupPanel.bottomPopup.setFocusable(true);
        if (Build.VERSION.SDK_INT <= 26) {
            popupPanel.bottomPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        popupPanel.bottomPopup.setOnDismissListener(new PopupDismissListener(popupPanel));
        popupPanel.bottomPopup.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationBottom);
        popupPanel.bottomPopup.showAtLocation(root, 0, 0, ViewUtils.getScreenHeight((Activity) popupPanel.context) - params.height);
        // The top popup is neither focusable nor outside-touchable, and it sits just below the
        // status bar.
        popupPanel.topPopup = new PopupWindow(popupPanel.rootView, -1, -2);
        popupPanel.topPopup.setOutsideTouchable(false);
        popupPanel.topPopup.setFocusable(false);
        popupPanel.topPopup.setAnimationStyle(R.style.thLegacyPreviewPanelAnimationTop);
        popupPanel.topPopup.showAtLocation(root, 0, 0, ViewUtils.getStatusBarHeight(popupPanel.context));
    }

    /**
     * Clears the highlights and the session and restores mode 2 or 1 from previousMode. After 300
     * ms on the main looper, it either reloads the session (previousMode 2) or applies mode 1 and
     * clears the highlights again. previousMode and suspended are read when the runnable runs, not
     * when it is posted.
     */
    public final void onPreviewClosed() {
        this.highlightOverlay.clearHighlights();
        this.selectedPreview = 0;
        if (this.previousMode == 2) {
            applyMode(2);
        } else {
            applyMode(1);
        }
        AppConfig appConfig = this.config;
        appConfig.entries.clear();
        appConfig.setSessionState(1);
        appConfig.currentEntry = null;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // A suspended overlay records the reload in reloadDeferred instead of reloading
                // now.
                if (previousMode == 2) {
                    if (suspended) {
                        reloadDeferred = true;
                    } else {
                        hidden = false;
                        reloadSession(false, false);
                    }
                } else {
                    applyMode(1);
                    highlightOverlay.clearHighlights();
                }
            }
        }, 300L);
    }

    /**
     * Hides the chip, marks the overlay busy, and clears the highlights and session entries. It
     * stores the current state in previousState, then asks the loader's API for the available
     * releases. The ReleaseQuery is bound to config and reaches the loader through the
     * AdminScreens release handler and ReleasesCallback.
     */
    public final void loadReleases() {
        this.busy = true;
        this.chipContainer.setVisibility(View.INVISIBLE);
        this.highlightOverlay.clearHighlights();
        AppConfig appConfig = this.config;
        appConfig.previousState = appConfig.state;
        appConfig.entries.clear();
        ReleaseQuery query = new ReleaseQuery();
        query.config = appConfig;
        AdminScreens.ReleaseHandler handler = AdminScreens.getInstance().createReleaseHandler(new ReleaseQueryCallback(query));
        ReleaseLoader session = AppComponent.getInstance().getSession();
        session.api.loadAvailableReleases(new ReleasesCallback(session, handler));
    }

    /**
     * Decides what taps and long presses on the chip do. Downs, flings and scrolls are left
     * unconsumed, so the drag code in chipTouchListener handles them.
     */
    public final class DradaNexGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            // Ignored while busy. With an active session, modes 1 and 2 store the mode in
            // previousMode and pulse into FirstStepRunnable, preview modes pulse into
            // SecondStepRunnable, and any other mode does nothing. Without a session, only mode 1
            // reacts, by starting login.
            DradaNexOverlay overlay = DradaNexOverlay.this;
            if (!overlay.busy) {
                if (overlay.sessionActive) {
                    int currentMode = overlay.mode;
                    if (currentMode != 2 && currentMode != 1) {
                        if (overlay.isPreviewMode()) {
                            overlay.animatePulse(new SecondStepRunnable(overlay));
                        }
                    } else {
                        overlay.previousMode = currentMode;
                        overlay.animatePulse(new FirstStepRunnable(overlay));
                    }
                } else if (overlay.mode == 1) {
                    overlay.disableAndLogin();
                }
            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            // Ignored while busy. Without a session, mode 1 starts login. With one, mode 1 reloads
            // the session, mode 2 falls back to mode 1 and clears the highlights, and the preview
            // modes reload releases. It always returns true, so the touch listener treats every
            // completed tap as consumed.
            DradaNexOverlay overlay = DradaNexOverlay.this;
            if (!overlay.busy) {
                boolean active = overlay.sessionActive;
                if (!active && overlay.mode == 1) {
                    overlay.disableAndLogin();
                } else if (active) {
                    int currentMode = overlay.mode;
                    if (currentMode == 1) {
                        overlay.previousMode = currentMode;
                        overlay.hidden = false;
                        overlay.reloadSession(false, false);
                    } else if (currentMode == 2) {
                        overlay.previousMode = currentMode;
                        overlay.applyMode(1);
                        overlay.highlightOverlay.clearHighlights();
                    } else if (overlay.isPreviewMode()) {
                        overlay.loadReleases();
                    }
                }
            }
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            // Returning false lets a down reach the position recording in chipTouchListener.
            return false;
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Returning false leaves moves to the drag code in chipTouchListener.
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent motionEvent) {
        }
    }
}
