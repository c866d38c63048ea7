/*
 * Static helpers built around a few shared paths, plus instance methods with fixed results. The
 * date helpers use getZone for Europe/Berlin. convert tries one string form after another, and
 * toInstant, toLocalDate and toOptionalLocalDate build on it. resolveVisibleElements trims the
 * caller's view list, orders it by nesting depth, measures how each pair of views overlaps and
 * clears the tracked flag of covered elements; collectViewPaths turns that result into a set of
 * view names. The three serialized helpers deliver signals to one RxJava observer through a wip
 * counter and an AtomicThrowable, and every call for that observer must pass the same pair. The
 * rest are small view binders, argument checks, barcode combinatorics, styleable attribute arrays
 * and instance methods that return fixed or pass-through values.
 */
package app.util;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.RoundedOutlineProvider;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.Symbol;

import com.google.gson.JsonParseException;

import de.zalnolor.zuhauseplus.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.highlight.ElementBounds;
import app.highlight.ElementOverlap;
import app.highlight.ViewUtils;

import com.quatato.ActionQueue;
import com.quatato.CaptureManager;

import io.reactivex.rxjava3.core.Single;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import app.views.ViewGroupIterable;

import app.interaction.FragmentUtils;

public final class QuatatoUtils {
    /**
     * Attribute id arrays in styleable form. When one is passed to obtainStyledAttributes, each
     * value is read back at that attribute's position in the array, so reordering an array shifts
     * every index read through it. Arrays mix framework ids from android.R.attr with app ids from
     * R.attr, and one name can appear in both forms, as alpha and lStar do here.
     */
    public static final int[] COLOR_STATE_LIST_ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_FAMILY_FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GRADIENT_COLOR_ATTRS = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = {android.R.attr.color, android.R.attr.offset};
    /**
     * Sentinel objects from kotlinx.coroutines. Each marker is a distinct instance and its name is
     * only used in its text form, so two markers are told apart by reference and not by name.
     */
    public static final Symbol REMOVED_TASK_MARKER = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY_MARKER = new Symbol("CLOSED_EMPTY");
    public static final Symbol COMPLETING_ALREADY_MARKER = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN_MARKER = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY_MARKER = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL_MARKER = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED_MARKER = new Symbol("SEALED");
    /**
     * The class has no instance fields, so INSTANCE and SHARED_INSTANCE are separate objects that
     * behave alike for every instance method below.
     */
    public static final QuatatoUtils INSTANCE = new QuatatoUtils();
    /**
     * A zero-length array has no elements to change, so this single instance can be returned by
     * b() to every caller.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final int[] STATE_LIST_DRAWABLE_ATTRS = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] STATE_LIST_DRAWABLE_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] STATE_LIST_TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};
    public static final int[] APP_BAR_LAYOUT_CHILD_ATTRS = {R.attr.layout_scrollEffect, R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = {R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeRadius,
            R.attr.badgeTextColor, R.attr.badgeWidePadding, R.attr.badgeWithTextRadius, R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText, R.attr.maxCharacterCount, R.attr.number, R.attr.verticalOffset,
            R.attr.verticalOffsetWithText};
    public static final int[] BOTTOM_SHEET_BEHAVIOR_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation, R.attr.backgroundTint, R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_saveFlags,
            R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored, R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets, R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text,
            android.R.attr.checkable, R.attr.checkedIcon, R.attr.checkedIconEnabled, R.attr.checkedIconTint,
            R.attr.checkedIconVisible, R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding,
            R.attr.chipIcon, R.attr.chipIconEnabled, R.attr.chipIconSize, R.attr.chipIconTint,
            R.attr.chipIconVisible, R.attr.chipMinHeight, R.attr.chipMinTouchTargetSize, R.attr.chipStartPadding,
            R.attr.chipStrokeColor, R.attr.chipStrokeWidth, R.attr.chipSurfaceColor, R.attr.closeIcon,
            R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding,
            R.attr.closeIconTint, R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec,
            R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.textEndPadding, R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_VIEW_ATTRS = {R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_VIEW_ATTRS = {R.attr.clockHandColor, R.attr.materialCircleRadius,
            R.attr.selectorSize};
    public static final int[] EXTENDED_FAB_BEHAVIOR_ATTRS = {R.attr.behavior_autoHide, R.attr.behavior_autoShrink};
    public static final int[] FLOATING_ACTION_BUTTON_ATTRS = {android.R.attr.enabled, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.borderWidth, R.attr.elevation, R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize, R.attr.fabSize, R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.useCompatPadding};
    public static final int[] FAB_BEHAVIOR_ATTRS = {R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_LINEAR_LAYOUT_ATTRS = {android.R.attr.foreground,
            android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding};
    public static final int[] MATERIAL_AUTO_COMPLETE_TEXT_VIEW_ATTRS = {android.R.attr.inputType,
            android.R.attr.popupElevation, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor, R.attr.simpleItems};
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft,
            android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon,
            R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode,
            R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.strokeColor,
            R.attr.strokeWidth, R.attr.toggleCheckedStateOnClick};
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP_ATTRS = {R.attr.checkedButton, R.attr.selectionRequired,
            R.attr.singleSelection};
    public static final int[] MATERIAL_CALENDAR_ATTRS = {android.R.attr.windowFullscreen, R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable,
            R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};
    public static final int[] MATERIAL_CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth,
            R.attr.itemTextColor};
    public static final int[] MATERIAL_CHECKBOX_ATTRS = {android.R.attr.button, R.attr.buttonCompat,
            R.attr.buttonIcon, R.attr.buttonIconTint, R.attr.buttonIconTintMode, R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled, R.attr.checkedState, R.attr.errorAccessibilityLabel, R.attr.errorShown,
            R.attr.useMaterialThemeColors};
    public static final int[] MATERIAL_DIVIDER_ATTRS = {R.attr.dividerColor, R.attr.dividerInsetEnd,
            R.attr.dividerInsetStart, R.attr.dividerThickness, R.attr.lastItemDecorated};
    public static final int[] MATERIAL_RADIO_BUTTON_ATTRS = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
    public static final int[] MATERIAL_SHAPE_ATTRS = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] MATERIAL_TEXT_APPEARANCE_ATTRS = {android.R.attr.letterSpacing,
            android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] MATERIAL_TEXT_VIEW_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance,
            android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] RADIAL_VIEW_GROUP_ATTRS = {R.attr.materialCircleRadius};
    public static final int[] SCROLLING_VIEW_BEHAVIOR_ATTRS = {R.attr.behavior_overlapTop};
    public static final int[] SHAPE_APPEARANCE_ATTRS = {R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight,
            R.attr.cornerSize, R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_LAYOUT_ATTRS = {android.R.attr.maxWidth, R.attr.actionTextColorAlpha,
            R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.elevation, R.attr.maxActionInlineWidth, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps,
            R.attr.textLocale};
    public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint,
            android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms,
            android.R.attr.minEms, R.attr.boxBackgroundColor, R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor, R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused, R.attr.counterEnabled,
            R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance, R.attr.counterTextColor, R.attr.endIconCheckable,
            R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMode, R.attr.endIconTint,
            R.attr.endIconTintMode, R.attr.errorContentDescription, R.attr.errorEnabled, R.attr.errorIconDrawable,
            R.attr.errorIconTint, R.attr.errorIconTintMode, R.attr.errorTextAppearance, R.attr.errorTextColor,
            R.attr.expandedHintEnabled, R.attr.helperText, R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance, R.attr.helperTextTextColor, R.attr.hintAnimationEnabled,
            R.attr.hintEnabled, R.attr.hintTextAppearance, R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint, R.attr.passwordToggleTintMode, R.attr.placeholderText,
            R.attr.placeholderTextAppearance, R.attr.placeholderTextColor, R.attr.prefixText,
            R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription,
            R.attr.startIconDrawable, R.attr.startIconTint, R.attr.startIconTintMode, R.attr.suffixText,
            R.attr.suffixTextAppearance, R.attr.suffixTextColor};
    public static final int[] MATERIAL_TEXT_VIEW_ATTRS = {android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};
    public static final int[] MESSAGE_CENTER_ATTRS = {R.attr.messageCenterDividerColor,
            R.attr.messageCenterEmptyMessageText, R.attr.messageCenterEmptyMessageTextAppearance,
            R.attr.messageCenterItemBackground, R.attr.messageCenterItemDateTextAppearance,
            R.attr.messageCenterItemIconEnabled, R.attr.messageCenterItemIconPlaceholder,
            R.attr.messageCenterItemTitleTextAppearance, R.attr.messageNotSelectedText,
            R.attr.messageNotSelectedTextAppearance};
    // Encoded string table read by lookupString.
    public static final String[] ENCODED_STRINGS = new String[1];
    /**
     * Assigned in the static block below, after the one slot of the string table has been filled.
     */
    public static final int[] QUATATO_VIEW_ATTRS;
    public static final QuatatoUtils SHARED_INSTANCE;
    public static final int[] SWIPE_REFRESH_LAYOUT_ATTRS;

    static {
        // The table's only slot is filled during class initialization, which finishes before any
        // static method such as lookupString can run from another class.
        ENCODED_STRINGS[0] = "\uffe9\ub60f\ue61e\u61e8\ua82f\u9bb5\ud027\u61f9\ua809\u9bdc\ud01e\u61ef\ua83f\u9bee\ud016\u61d9\ua83e\u9bc1\ud078\u61d8\ua83d\u9bc3\ud029\uffe9\ub62c\ue621\u61c5\ua805\u9bdd\ud037\u61ff\ua804\u9bdc\ud07f\u61bc\ua82b\u9bcc\ud020\u61fc\ua817\u9bb8\ud001\u61bf\ua836\u9be6\ud039\ufffd\ub628\ue618\ufffe\ub647\uffcd\ub62f\ue638\u61e7\ua822\u9be9\ud02b\u61fc\ua866\u9ba4\ud044\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61a0\ua83d\ubbab\ud00c\u61db\ua809\u9ba4\ud044\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61a0\ua82c\u9bf8\ud027\u61e2\ua82a\u9ba5\ud067\uffe9\ub618\ue61c\u61f4\ua826\u9bcf\ud01e\u61cd\ua809\u9bd9\ud039\u61cd\ua80c\u9bc5\ud020\u61d6\ua834\u9bcb\ud005\u61bb\ua800\u9bfb\ud01f\uffe9\ub61f\ue617\u61f4\ua81e\u9bd5\ud022\u61de\ua80d\u9bde\ud004\u61c9\ua81f\u9bbf\ud004\u61c7\ua87c\u9bbd\ud014\u61ea\ua824\u9bd4\ud00f\ufffd\ub628\ue618\ufffe\ub647\uffcd\ub62f\ue638\u61e7\ua822\u9be9\ud02b\u61fc\ua866\u9ba4\ud044\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61a0\ua83d\ubbab\ud01c\u61c1\ua81c\u9ba4\ud044\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61a0\ua82c\u9bf8\ud027\u61e2\ua82a\u9ba5\ud067\uffec\ub622\ue603\u61cb\ua863\u9bcb\ud01b\u61c3\ua81d\u9bb8\ud01e\u61bd\ua801\u9bb4\ud01b\u61a3\ua87f\u9bba\ud079\u61bc\ufff2\ub60c\ue63d\u61fe\ua874\u9ba2\ud061\u61f4\ua83b\u9be5\ud02f\u61fb\ua83d\u9be8\uffdb\ub65c\ue62c\u61bf\ua82a\u9bbe\ud079\u61ec\ua87f\u9ba0\ud07d\u61bd\ua87c\u9be8\ud063\u61ba\ua876\u9bbd\ud02d\u61a3\ua876\u9bb8\ud02c\u61be\ua863\u9bb8\ud076\u61ed\ua82b\u9beb\ud079\u61ef\ua879\u9bbd\ud02c\u61bc\ua87c\uffdb\ub608\ue678\u61be\ua87c\u9bb8\ud02a\u61ef\ua87e\u9ba0\ud077\u61bd\ua82b\u9bb8\ud063\u61ba\ua87d\u9bb5\ud07a\u61a3\ua876\u9bbb\ud07a\u61be\ua863\u9bef\ud02b\u61ef\ua87b\u9bb8\ud079\u61bb\ua87f\u9bba\ud07b\u61bd\ua879\ufff0\ub602\ue663\u61e9\ua83c\u9bec\ud028\u61ce\ua821\u9be3\ud02b\u61a3\ua82b\u9be3\ud02c\u61f9\uffe4\ub605\ue639\u61fa\ua83e\u9bfe\ud074\u61a1\ua861\u9be8\ud03b\u61bc\ua860\u9bf9\ud026\u61fb\ua820\u9be9\ud02b\u61fc\ua826\u9be8\ud02f\u61ea\ua860\u9bee\ud021\u61e3\uffcd\ub602\ue62b\u61a6\ua844\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bd9\ud026\u61fb\ua820\u9be9\ud02b\u61fc\ua826\ubbab\ud06c\u6184\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua867\u9b87\ud06e\u61ae\ua86e\u9bad\ud06e\u61ae\ua86e\u9bad\ud067";
        QUATATO_VIEW_ATTRS = new int[]{R.attr.thDrawableLeftFontIcon, R.attr.thDrawableLeftFontIconColor,
                R.attr.thDrawableLeftScaleFactor, R.attr.thDrawableRightFontIcon,
                R.attr.thDrawableRightFontIconColor, R.attr.thDrawableRightScaleFactor, R.attr.thEditTextTypeface,
                R.attr.thTTFFontFamily};
        SHARED_INSTANCE = new QuatatoUtils();
        SWIPE_REFRESH_LAYOUT_ATTRS = new int[]{R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
    }

    // Adds the "openid" scope when the space-separated scope list lacks it.
    public static String ensureOpenIdScope(String scope) {
        // The scope is split on single spaces with no limit. Two spaces in a row produce an empty
        // part, and tabs stay inside a part.
        Iterable parts = StringsKt.split(scope, new String[]{" "}, false, 0);
        // Sized from the split result. collectionSizeOrDefault falls back to 10 when the iterable
        // is not a Collection.
        ArrayList lowerCaseParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the device language, so the openid
            // check gives the same answer on every device.
            String lowerCasePart = part.toLowerCase(locale);
            lowerCaseParts.add(lowerCasePart);
        }
        // If openid is missing, the lowercased parts plus openid are joined by spaces and trimmed:
        // "Profile Email" gives "profile email openid", and an empty scope splits to [""], joins
        // to " openid" and trims to "openid". If openid is present in any letter case, the input
        // is returned unchanged, original capitals included. A limit of -1 in joinToString means
        // no truncation.
        return !lowerCaseParts.contains("openid")
                ? StringsKt.trim(CollectionsKt.joinToString(CollectionsKt.plus(lowerCaseParts, "openid"), " ", "", "", -1, "...", null)).toString()
                : scope;
    }

    public static void requireNonNullArgument(Object value) {
        // Reports a null with IllegalArgumentException and a fixed message. requireArgument below
        // does the same with a message from the caller.
        if (value == null) {
            throw new IllegalArgumentException("Null argument provided");
        }
    }

    public static void serializedOnComplete(io.reactivex.rxjava3.core.Observer observer, AtomicInteger wip, AtomicThrowable errors) {
        // Completion raises wip. Only the call that finds wip at zero terminates the observer
        // here. If an onNext is running at that moment, that onNext sees the raised count when it
        // decrements and delivers the terminal event after its value.
        if (wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(observer);
        }
    }

    public static void serializedOnError(io.reactivex.rxjava3.core.Observer observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        // The error is stored before wip is touched, so whichever thread ends up terminating finds
        // it. If the container is already terminated, tryAddThrowableOrReport returns false and
        // hands the error to RxJava's global error handler, and nothing more happens here.
        if (errors.tryAddThrowableOrReport(error) && wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(observer);
        }
    }

    public static void serializedOnNext(io.reactivex.rxjava3.core.Observer observer, Object value, AtomicInteger wip, AtomicThrowable errors) {
        // Enters only by moving wip from 0 to 1. A value that arrives while wip is non-zero,
        // because another signal is in progress, is not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A count above zero after the decrement means onError or onComplete arrived during
            // onNext. The terminal event is delivered now, after the value.
            if (wip.decrementAndGet() != 0) {
                errors.tryTerminateConsumer(observer);
            }
        }
    }

    public static void playTogetherWithTotalDuration(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long totalDuration = 0L;
        // The total is the largest delay plus duration among the animators. A 300 ms animator
        // after a 100 ms delay and a 350 ms one with no delay give 400 ms. An empty list leaves
        // the total at 0.
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // Empty animator that stretches the set to the longest child.
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        // The caller's list is changed: the placeholder becomes its first element before the list
        // goes to playTogether, so a list reused by the caller gains one more animator on each
        // call.
        animators.add(0, placeholder);
        animatorSet.playTogether(animators);
    }

    public static final void addDisposable(io.reactivex.rxjava3.disposables.CompositeDisposable composite, io.reactivex.rxjava3.disposables.Disposable disposable) {
        composite.add(disposable);
    }

    public static final void setCornerRadius(LinearLayout view, float radius) {
        // A positive radius clips the layout to a rounded outline. Zero or a negative radius
        // removes both the provider and the clipping, so a later call with 0 undoes an earlier
        // radius.
        if (radius > 0.0F) {
            view.setOutlineProvider(new RoundedOutlineProvider(radius));
            view.setClipToOutline(true);
        } else {
            view.setOutlineProvider(null);
            view.setClipToOutline(false);
        }
    }

    public static final void setItemDecorations(RecyclerView recyclerView, List decorations) {
        // A null list counts as empty. It then differs from any non-empty current set, so every
        // decoration is removed.
        if (decorations == null) {
            decorations = Collections.emptyList();
        }
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        // The current decorations are copied first because removing them one by one changes the
        // RecyclerView's own count and indexes.
        ArrayList<RecyclerView.ItemDecoration> currentDecorations = new ArrayList<>();
        for (int index = 0; index < itemDecorationCount; index++) {
            int currentCount = recyclerView.getItemDecorationCount();
            if (index < 0 || index >= currentCount) {
                throw new IndexOutOfBoundsException(index + " is an invalid index for size " + currentCount);
            }
            currentDecorations.add((RecyclerView.ItemDecoration) recyclerView.getItemDecorationAt(index));
        }
        // Remove and re-add run only when Intrinsics.areEqual returns false for the two lists. The new
        // decorations are then added in list order.
        if (!Intrinsics.areEqual(currentDecorations, decorations)) {
            // Removal walks the copy, not the RecyclerView, so no decoration is skipped while the
            // count shrinks.
            for (RecyclerView.ItemDecoration decoration : currentDecorations) {
                recyclerView.removeItemDecoration(decoration);
            }
            Iterator iterator = decorations.iterator();
            while (iterator.hasNext()) {
                recyclerView.addItemDecoration((RecyclerView.ItemDecoration) iterator.next());
            }
        }
    }

    public static final void setTextOrHide(TextView view, String text) {
        // Null and "" both hide the view with GONE and leave its old text in place. Any other
        // string, including whitespace only, is set and the view is shown.
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final void setTintColor(AppCompatImageView view, Integer color) {
        if (color != null) {
            // ColorStateList.valueOf applies one color to every state. A null color clears the
            // tint so the image draws in its own colors.
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
        } else {
            ImageViewCompat.setImageTintList(view, null);
        }
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        // GONE takes the view out of layout, so siblings move into its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void setVisibleOrInvisible(View view, boolean visible) {
        // Unlike setVisibleOrGone, a hidden view keeps its space, so the layout around it does not
        // shift.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static final MaybeSwitchIfEmptySingle withAction(Maybe source, kotlin.jvm.functions.Function0 action) {
        // The action runs only when the fallback Single is subscribed, which happens only when the
        // Maybe completes without an item. An item from the Maybe is emitted directly and an error
        // from it is passed on, in both cases without running the action. A null result from the
        // action ends in a NullPointerException error, because fromCallable does not allow null
        // values.
        Single consumer = Single.fromCallable(action::invoke);
        return new MaybeSwitchIfEmptySingle<>(source, consumer);
    }

    public static void throwIfFatal(Throwable error) {
        // Errors of these three kinds are rethrown at once, so a catch-all handler in the caller
        // does not swallow them. Any other throwable returns normally for the caller to handle.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    // Number of combinations of r out of n.
    public static int combinations(int n, int r) {
        // Computes C(n, r) by multiplying n down to one above the larger of r and n−r, while
        // dividing in turn by 1, 2, … up to the smaller. For C(5, 2), smaller becomes 2 and r
        // becomes 3. n=5 gives 5/1=5, n=4 gives 20/2=10, the loop stops at n=3 and no divisor is
        // left, so 10 is returned.
        int smaller = n - r;
        if (smaller > r) {
            int larger = smaller;
            smaller = r;
            r = larger;
        }
        int divisor = 1;
        int result = 1;
        for (; n > r; n--) {
            result *= n;
            if (divisor <= smaller) {
                // Each division is exact: after k steps the running value is C(n, k). Interleaving
                // the divisions keeps the int values smaller than the full product would be.
                result /= divisor;
                divisor++;
            }
        }
        // Applies any divisors the first loop did not reach.
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    // Value of an element width pattern in the RSS barcode encoding.
    public static int getRssValue(int[] widths, int maxWidth, boolean noNarrow) {
        // Returns the index of the width pattern among all patterns with the same number of
        // elements and total width. For each element, it counts the patterns that give that
        // element a narrower width, minus those that break maxWidth or, with noNarrow, have no
        // element of width 1. For widths {2,1} with maxWidth 8 and noNarrow false the total is 3.
        // The first element's trial width 1 leaves 2 modules for the last element, giving
        // C(1,0)=1, so the value is 1, while {1,2} gives 0.
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int elements = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            // The last element is never looped over, because its width is fixed by what is left of
            // the total once the others are chosen.
            int lastBar = elements - 1;
            if (bar >= lastBar) {
                return value;
            }
            int barMask = 1 << bar;
            // narrowMask keeps a bit for each earlier element of width 1, plus the current
            // element's bit during its width-1 trial. It is zero only while no element of width 1
            // has been placed.
            narrowMask |= barMask;
            int elementWidth = 1;
            while (elementWidth < widths[bar]) {
                int remaining = total - elementWidth;
                int remainingElements = elements - bar;
                int otherElements = remainingElements - 2;
                // Counts the ways to share the remaining modules among the elements after this
                // one, with each at least 1 module wide.
                int subValue = combinations(remaining - 1, otherElements);
                // With noNarrow, patterns in which no element is 1 module wide are taken away.
                // This happens only while none has been placed and the remaining modules can hold
                // such a pattern.
                if (noNarrow && narrowMask == 0) {
                    int gaps = remainingElements - 1;
                    if (remaining - gaps >= gaps) {
                        subValue -= combinations(remaining - remainingElements, otherElements);
                    }
                }
                // With more than two elements left, patterns whose widest element exceeds maxWidth
                // are subtracted, weighted by lastBar − bar. With only this element and the last
                // one left, the single pattern that makes the last element too wide is subtracted.
                if (remainingElements - 1 > 1) {
                    int lessValue = 0;
                    for (int widest = remaining - otherElements; widest > maxWidth; widest--) {
                        lessValue += combinations(remaining - widest - 1, remainingElements - 3);
                    }
                    subValue -= (lastBar - bar) * lessValue;
                } else if (remaining > maxWidth) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~barMask;
            }
            // After the loop, elementWidth equals this element's width, so total becomes the
            // modules left for the later elements.
            total -= elementWidth;
            bar++;
        }
    }

    public static void buildShortClassTag(androidx.lifecycle.LifecycleOwner owner, StringBuilder builder) {
        // A null owner appends the text null. Any other owner appends its simple class name, then
        // '{' and its identity hash in hex.
        if (owner == null) {
            builder.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot: a name ending ".MainActivity$1" gives "MainActivity$1". A name whose only dot
            // is at index 0, or with no dot, is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                if (lastDot > 0) {
                    lastDot++;
                    simpleName = simpleName.substring(lastDot);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(owner)));
        }
    }

    public static final Double percentChange(double base, double current) {
        // Both values first pass through i0_2.g0, and only the results are compared and divided.
        double normalizedBase = androidx.lifecycle.i0_2.g0(base);
        double normalizedCurrent = androidx.lifecycle.i0_2.g0(current);
        // Null is returned when the normalized base is zero or negative or the normalized current
        // value is negative, which keeps the division away from a zero base. Otherwise the result
        // is the change in percent: 80 then 100 gives (100/80 − 1) × 100 = 25, and 100 then 80
        // gives −20.
        if (!(normalizedBase <= 0.0) && !(normalizedCurrent < 0.0)) {
            return (normalizedCurrent / normalizedBase - 1) * 100;
        }
        return null;
    }

    public static void requireArgument(Object value, String message) {
        // Same check as requireNonNullArgument, but with a message from the caller.
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNullFromProvides(Object value) {
        // The message names @Provides methods, so this check is meant for values returned by
        // provider methods.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkState(boolean condition, String format, Object... args) {
        // String.format runs only when the check fails, so a passing check does no formatting.
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    // Tries epoch milliseconds, then a zoned date time, then several local formats.
    public static final LocalDateTime convert(String dateTimeString) {
        // The result is a wall-clock time with no zone. Epoch milliseconds and zoned strings are
        // shifted to UTC first, while the three local forms are returned as written.
        LocalDateTime lastAttempt = null;
        LocalDateTime result = null;
        try {
            // Any string of digits, with an optional sign, is read as milliseconds since the
            // epoch, so a date written as digits only never reaches the date parsers. A null
            // string fails here with NumberFormatException, moves on, and then makes
            // ZonedDateTime.parse throw a NullPointerException that is not caught.
            result = LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(dateTimeString)), ZoneId.of("UTC"));
        } catch (NumberFormatException e) {
            // not epoch milliseconds
        }
        if (result == null) {
            result = null;
            try {
                // The ISO zoned format accepts an offset, with or without a bracketed region. The
                // instant is moved to UTC before the zone is dropped, so a time at +02:00 comes
                // back two hours earlier on the clock.
                result = ZonedDateTime.parse(dateTimeString).withZoneSameInstant(ZoneId.of("UTC")).toLocalDateTime();
            } catch (DateTimeParseException e) {
                // not a zoned date time
            }
            if (result == null) {
                result = null;
                try {
                    // Seconds are required and fractions are not accepted. A local string with
                    // fractional seconds matches none of the later forms either and ends in the
                    // exception below.
                    result = LocalDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
                } catch (DateTimeParseException e) {
                    // not a local date time with seconds
                }
                if (result == null) {
                    result = null;
                    try {
                        // A date-only ISO string becomes midnight at the start of that day.
                        result = LocalDate.parse(dateTimeString).atStartOfDay();
                    } catch (DateTimeParseException e) {
                        // not a plain date
                    }
                    if (result == null) {
                        try {
                            lastAttempt = LocalDateTime.parse(dateTimeString,
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"));
                        } catch (DateTimeParseException e) {
                            // not a local date time without seconds
                        }
                        // Only this last step throws. Each earlier parse failure is swallowed so
                        // that the next form can be tried.
                        if (lastAttempt == null) {
                            throw new IllegalArgumentException(androidx.recyclerview.widget.g_2.g("Unknown date time string format: ",
                                    dateTimeString));
                        }
                        result = lastAttempt;
                    }
                }
            }
        }
        return result;
    }

    public static final Instant toInstant(String dateTimeString) {
        // Epoch milliseconds and zoned strings already name an instant. Any other result of
        // convert is read as wall time in getZone().
        try {
            return Instant.ofEpochMilli(Long.parseLong(dateTimeString));
        } catch (NumberFormatException e) {
            // not epoch milliseconds
        }
        try {
            return ZonedDateTime.parse(dateTimeString).toInstant();
        } catch (DateTimeParseException e) {
            // not a zoned date time
        }
        // Only the local forms reach this point. The Berlin zone rules pick the offset. A wall
        // time inside a daylight-saving gap is moved forward by the gap, and one inside an overlap
        // takes the earlier offset.
        ChronoZonedDateTime zonedDateTime = convert(dateTimeString).atZone(getZone());
        Instant instant = zonedDateTime.toInstant();
        return instant;
    }

    public static final LocalDate toLocalDate(String epochMilliOrZonedTimeAsString) {
        // For epoch and zoned input, the date comes from the UTC time that convert returns, not
        // from Berlin time. An instant shortly after midnight in Berlin can therefore give the
        // previous day.
        LocalDate date = convert(epochMilliOrZonedTimeAsString).toLocalDate();
        return date;
    }

    public static final Optional toOptionalLocalDate(String dateTimeString) {
        // Only null gives an empty Optional. Any other string goes through convert, so an
        // unreadable string still throws IllegalArgumentException.
        if (dateTimeString == null) {
            Optional empty = Optional.empty();
            return empty;
        }
        Optional date = Optional.of(convert(dateTimeString).toLocalDate());
        return date;
    }

    public static final void requireJsonValue(Object value) {
        // A null is reported as Gson's JsonParseException, so a missing required value appears to
        // callers as a parse failure.
        if (value == null) {
            throw new JsonParseException("Required value is null");
        }
    }

    public static HashSet collectViewPaths(Activity activity, List views) {
        // The names collect in a HashSet, so views sharing a name are counted once.
        HashSet paths = new HashSet<>();
        // resolveVisibleElements removes rejected views from the caller's list, so the list is
        // shorter after this call.
        ArrayList elements = resolveVisibleElements(activity, views);
        for (int index = 0; index < elements.size(); index++) {
            String path = FragmentUtils.getViewName(((ElementBounds) elements.get(index)).view);
            // An element counts when it is still tracked and CaptureManager.isMatching accepts its
            // view under its name. Otherwise it counts when the activity has a capture for the
            // name and the action bar container found for the view matches an empty name.
            if (((ElementBounds) elements.get(index)).tracked && CaptureManager.isMatching(((ElementBounds) elements.get(index)).view, path)) {
                paths.add(path);
            } else if (CaptureManager.hasCapture(activity, path)
                    && CaptureManager.isMatching(ViewUtils.findActionBarContainer(activity, ((ElementBounds) elements.get(index)).view), "")) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static final ViewGroupIterable children(ViewGroup group) {
        return new ViewGroupIterable(group);
    }

    public static final LocalDateTime now() {
        // Current wall time in Berlin from the device clock, unlike convert, which yields UTC time
        // for epoch and zoned strings.
        LocalDateTime dateTime = LocalDateTime.now(getZone());
        return dateTime;
    }

    public static final LocalDate today() {
        // Today's Berlin date, which near midnight can differ from the device's own date when the
        // device is set to another zone.
        LocalDate date = LocalDate.now(getZone());
        return date;
    }

    public static final Object getValue(Bundle bundle, String key) {
        // Bundle.get gives null both for a missing key and for a key stored with a null value, so
        // callers cannot tell the two apart.
        return bundle.get(key);
    }

    // Filters out hidden views, orders the rest by depth and marks elements covered by others.
    public static ArrayList resolveVisibleElements(Activity activity, List views) {
        // The input list is edited in place. After each removal, index is stepped back so the view
        // that moved into the freed slot is not skipped.
        for (int index = 0; index < views.size(); index++) {
            View view = (View) views.get(index);
            int visible;
            // Visibility 0 is View.VISIBLE; INVISIBLE and GONE both count as hidden.
            if (view.getVisibility() == 0) {
                visible = 1;
            } else {
                visible = 0;
            }
            int hasVisibleChild;
            if (visible != 0 && view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                hasVisibleChild = 0;
                // hasVisibleChild becomes 1 at the first VISIBLE child and stays 1. An empty
                // group, a hidden group and any view that is not a group get 0.
                for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
                    if (hasVisibleChild == 0 && group.getChildAt(childIndex).getVisibility() != 0) {
                        hasVisibleChild = 0;
                    } else {
                        hasVisibleChild = 1;
                    }
                }
            } else {
                hasVisibleChild = 0;
            }
            String path;
            int keep;
            // A visible view with a visible child is kept. Any other view, including a visible
            // leaf view, is kept only when there is an activity, the view has a name,
            // CaptureManager has a capture for that name on ActionQueue's current activity, and
            // the view's action bar container matches an empty name.
            if ((visible != 0 && hasVisibleChild != 0 || activity == null || (path = FragmentUtils.getViewName(view)) == null
                    || !CaptureManager.hasCapture(ActionQueue.currentActivity(), path) || !CaptureManager.isMatching(ViewUtils.findActionBarContainer(activity, view), ""))
                    && (visible == 0 || hasVisibleChild == 0)) {
                keep = 0;
            } else {
                keep = 1;
            }
            if (keep == 0) {
                views.remove(index);
                index--;
            }
        }
        List sortedViews;
        // An empty list returns at once, which also keeps depths[0] below from being read on an
        // empty array.
        if (views.size() == 0) {
            sortedViews = Collections.emptyList();
        } else {
            int size = views.size();
            View[] ordered = new View[size];
            int depthCount = views.size();
            int[] depths = new int[depthCount];
            for (int index = 0; index < views.size(); index++) {
                // depth counts the view's ancestors that are in the list too, walking up until the
                // parent is the root view or not a View. A listed view inside one other listed
                // view gets depth 1. Membership is checked by reference.
                for (View current = (View) views.get(index); current.getParent() != null && current.getParent() instanceof View
                        && current.getRootView() != current.getParent(); current = (View) current.getParent()) {
                    View parent = (View) current.getParent();
                    for (int other = 0; other < views.size(); other++) {
                        if (other != index && (View) views.get(other) == parent) {
                            depths[index]++;
                            break;
                        }
                    }
                }
                // For each earlier view of the same depth, both views are walked up together until
                // they share a parent. The list entries are swapped when the later view has the
                // lower child index there. When the views share no parent within depth steps, or
                // the depth is 0, the loop ends at once and the pair keeps its order.
                for (int other = 0; other < index; other++) {
                    if (depths[other] == depths[index]) {
                        View first = (View) views.get(other);
                        View second = (View) views.get(index);
                        int depth = depths[other];
                        int step = 0;
                        int secondBeforeFirst;
                        while (true) {
                            if (step < depth) {
                                if (first.getParent() != second.getParent()) {
                                    first = (View) first.getParent();
                                    second = (View) second.getParent();
                                    step++;
                                    continue;
                                }
                                ViewGroup parent = (ViewGroup) first.getParent();
                                if (parent.indexOfChild(second) < parent.indexOfChild(first)) {
                                    secondBeforeFirst = 1;
                                    break;
                                }
                            }
                            secondBeforeFirst = 0;
                            break;
                        }
                        if (secondBeforeFirst != 0) {
                            View swap = (View) views.get(index);
                            views.set(index, views.get(other));
                            views.set(other, swap);
                        }
                    }
                }
            }
            // Starts from the first depth, which the list has since the empty case was handled
            // above.
            int maxDepth = depths[0];
            for (int index = 0; index < depthCount; index++) {
                int depth = depths[index];
                if (depth > maxDepth) {
                    maxDepth = depth;
                }
            }
            // Views are placed from the end of ordered backward, deepest first and, within one
            // depth, from the highest list index down. The result runs from shallowest to deepest
            // and keeps list order within a depth: depths [0, 1, 0] for v0, v1, v2 give v0, v2,
            // v1. Setting a placed view's depth to −1 keeps it from being placed again.
            int filled = 0;
            for (; maxDepth >= 0; maxDepth--) {
                for (int index = depthCount - 1; index >= 0; index--) {
                    int depth = depths[index];
                    if (depth != -1 && depth == maxDepth) {
                        ordered[size - 1 - filled] = (View) views.get(index);
                        depths[index] = -1;
                        filled++;
                    }
                }
            }
            // Arrays.asList returns a fixed-size list backed by ordered. It is only read below.
            sortedViews = Arrays.asList(ordered);
        }
        ArrayList elements = new ArrayList<>();
        for (int index = 0; index < sortedViews.size(); index++) {
            elements.add(new ElementBounds((View) sortedViews.get(index)));
        }
        ArrayList overlaps = new ArrayList<>();
        int next;
        // Each unordered pair is compared once, with the lower index as the first element, so n
        // elements give n(n−1)/2 overlap records.
        for (int first = 0; first < elements.size() - 1; first = next) {
            int second;
            next = second = first + 1;
            for (; second < elements.size(); second++) {
                ElementBounds firstElement = (ElementBounds) elements.get(first);
                ElementBounds secondElement = (ElementBounds) elements.get(second);
                ElementOverlap overlap = new ElementOverlap(firstElement, secondElement);
                Rect firstBounds = firstElement.getScreenRect();
                Rect secondBounds = secondElement.getScreenRect();
                // A pair with an empty screen rect is marked as not overlapping, which also keeps
                // the percentages below from dividing by a zero area.
                if (!firstBounds.isEmpty() && !secondBounds.isEmpty()) {
                    Rect intersection = new Rect();
                    if (!intersection.setIntersect(firstBounds, secondBounds)) {
                        overlap.overlapping = false;
                    } else {
                        overlap.overlapping = true;
                        int height = intersection.height();
                        // area is the pixel count of the intersection, and each percentage is that
                        // area over one element's own area. With a 100×100 first element and a
                        // 50×100 second element lying inside it, the area is 5000, the first is
                        // 50% covered and the second 100%.
                        float area = overlap.area = intersection.width() * height;
                        int firstHeight = firstBounds.height();
                        overlap.firstCoveredPercent = area / (firstBounds.width() * firstHeight) * 100.0F;
                        float intersectionArea = overlap.area;
                        int secondHeight = secondBounds.height();
                        overlap.secondCoveredPercent = intersectionArea / (secondBounds.width() * secondHeight) * 100.0F;
                    }
                } else {
                    overlap.overlapping = false;
                }
                overlaps.add(overlap);
            }
        }
        for (int index = 0; index < overlaps.size(); index++) {
            ElementOverlap overlap = (ElementOverlap) overlaps.get(index);
            if (overlap.overlapping) {
                ElementBounds firstElement = overlap.fromBounds;
                ElementBounds secondElement = overlap.toBounds;
                // Only pairs in which at least one element is completely covered go on to the
                // stacking check.
                if (!(overlap.firstCoveredPercent < 100.0F) || !(overlap.secondCoveredPercent < 100.0F)) {
                    View secondView = secondElement.view;
                    View firstView = firstElement.view;
                    // Maps each ancestor of the second view to its child on the path down to that
                    // view. The walk up from the first view can then find the nearest shared
                    // ancestor and the second view's branch under it.
                    HashMap childByParent = new HashMap<>();
                    View ancestor = secondView;
                    int secondOnTop;
                    decided: {
                        notOnTop: {
                            if (ancestor != null && firstView != null) {
                                View parent;
                                for (; ancestor.getParent() != null && ancestor.getParent() instanceof ViewGroup; ancestor = parent) {
                                    parent = (ViewGroup) ancestor.getParent();
                                    childByParent.put(parent, ancestor);
                                }
                                // If the first view is itself an ancestor of the second, the
                                // second is drawn inside it and counts as on top without further
                                // checks.
                                if (!(firstView instanceof ViewGroup) || childByParent.get(firstView) == null) {
                                    while (true) {
                                        if (firstView.getParent() == null || !(firstView.getParent() instanceof ViewGroup)) {
                                            break notOnTop;
                                        }
                                        ViewGroup firstParent = (ViewGroup) firstView.getParent();
                                        View secondBranch = (View) childByParent.get(firstParent);
                                        if (secondBranch != null) {
                                            // At the shared ancestor, the child with the higher
                                            // index is drawn later. A higher index on the second
                                            // view's branch puts the second on top; otherwise the
                                            // first is on top. With no shared ancestor, the second
                                            // counts as not on top.
                                            if (firstParent.indexOfChild(secondBranch) > firstParent.indexOfChild(firstView)) {
                                                break;
                                            }
                                            break notOnTop;
                                        }
                                        firstView = firstParent;
                                    }
                                }
                                secondOnTop = 1;
                                break decided;
                            }
                        }
                        secondOnTop = 0;
                    }
                    // An element is untracked only when the other one covers it completely, is on
                    // top and has a background alpha above 90. The else branch means at most one
                    // element of a pair is untracked by each pair.
                    if (overlap.firstCoveredPercent == 100.0F && secondOnTop != 0 && secondElement.getBackgroundAlpha() > 90) {
                        firstElement.tracked = false;
                    } else if (overlap.secondCoveredPercent == 100.0F && secondOnTop == 0 && firstElement.getBackgroundAlpha() > 90) {
                        secondElement.tracked = false;
                    }
                }
            }
        }
        // Last pass over tracked groups that have children. Named children are skipped, and an
        // unnamed child that wraps exactly one named view is accepted. Any other unnamed child
        // sets hasUntrackedChild for good. A group whose children are all named, or all single
        // wrappers of named views, ends up untracked.
        for (int index = 0; index < elements.size(); index++) {
            ElementBounds element = (ElementBounds) elements.get(index);
            View elementView = element.view;
            if (elementView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) elementView;
                int childCount = group.getChildCount();
                if (element.tracked && childCount != 0) {
                    boolean hasUntrackedChild = false;
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = group.getChildAt(childIndex);
                        if (FragmentUtils.getViewName(child) == null) {
                            ViewGroup childGroup;
                            int wrapsTrackedView;
                            if (child instanceof ViewGroup && (childGroup = (ViewGroup) child).getChildCount() == 1
                                    && FragmentUtils.getViewName(childGroup.getChildAt(0)) != null) {
                                wrapsTrackedView = 1;
                            } else {
                                wrapsTrackedView = 0;
                            }
                            if (!hasUntrackedChild && wrapsTrackedView != 0) {
                                hasUntrackedChild = false;
                            } else {
                                hasUntrackedChild = true;
                            }
                        }
                    }
                    element.tracked = hasUntrackedChild;
                }
            }
        }
        return elements;
    }

    public static ContextThemeWrapper themedContext(Context context) {
        // Each call returns a new ContextThemeWrapper, so theme attributes resolve against the
        // chosen Quatato style while the base context keeps its own theme.
        if ("defaultTheme".toLowerCase().contains("interactionstudio")) {
            return new ContextThemeWrapper(context, R.style.QuatatoThemeLight);
        }
        return new ContextThemeWrapper(context, R.style.QuatatoThemeDark);
    }

    // The names under which the callers (bindings, mappers, presenters) call the helpers above.

    public static final void setRoundedOutline(LinearLayout view, float radius) {
        // Delegates unchanged, so a zero or negative radius removes clipping here too.
        setCornerRadius(view, radius);
    }

    public static final void applyTo(io.reactivex.rxjava3.disposables.CompositeDisposable composite, io.reactivex.rxjava3.disposables.Disposable disposable) {
        addDisposable(composite, disposable);
    }

    public static ContextThemeWrapper createThemedContext(Context context) {
        return themedContext(context);
    }

    public static final LocalDateTime currentLocalDateTime() {
        // Berlin wall time, the same as now().
        return now();
    }

    public static final ZoneId berlinZone() {
        // Both zone accessors return getZone()'s Europe/Berlin zone, never the device's default
        // zone.
        return getZone();
    }

    public static final ZoneId getBerlinZone() {
        return getZone();
    }

    public static final LocalDateTime parseLocalDateTime(String dateTimeString) {
        // Same rules and exceptions as convert, including UTC shifting for epoch and zoned input.
        return convert(dateTimeString);
    }

    public static final LocalDate parseLocalDate(String dateTimeString) {
        return toLocalDate(dateTimeString);
    }

    public static final Optional<LocalDate> parseOptionalDate(String dateTimeString) {
        // The unchecked cast holds because toOptionalLocalDate only ever puts a LocalDate into the
        // Optional.
        return (Optional<LocalDate>) toOptionalLocalDate(dateTimeString);
    }

    public static final <T> @androidx.annotation.NonNull T ensureNotNull(T value) {
        // A null throws JsonParseException, so returning normally means the value is not null.
        requireJsonValue(value);
        return value;
    }

    public static final ZoneId getZone() {
        // The zone is rebuilt from its region id on each call. Its rules switch between +01:00 and
        // +02:00 at daylight-saving changes, so Berlin offsets are not fixed.
        ZoneId zone = ZoneId.of("Europe/Berlin");
        return zone;
    }

    public String[] b() {
        // Returns the shared empty array, never null.
        return EMPTY_STRING_ARRAY;
    }

    public Integer d(Context context) {
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            // metaData is still null when the app declares no meta-data at all.
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            int color;
            if (metaData != null) {
                color = metaData.getInt("com.google.firebase.messaging.default_notification_color", -1);
            } else {
                color = -1;
            }
            // −1 marks a missing value. A stored −1, the int form of opaque white, therefore also
            // comes back as null.
            return color != -1 ? Integer.valueOf(color) : null;
        } catch (Throwable error) {
            // NameNotFoundException and any other throwable leave unchanged through sneakyThrow,
            // so d declares no checked exceptions. The throw keyword only tells the compiler this
            // path ends.
            throw sneakyThrow(error);
        }
    }

    public StaticsBoundaryInterface getStatics() {
        // Throws on every call and returns nothing.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Same as getStatics: throws on every call.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    // Scrambles a key before it is used for the string table.
    public static long mixHash(long value) {
        // Only bits 0 to 31 of value are read, as two 16-bit halves, so higher bits never change
        // the result. The short casts cut each partial value back to 16 bits before the pieces are
        // shifted into the long.
        short low = (short) (int) (value & 0xffffL);
        short high = (short) (int) (value >>> 16 & 0xffffL);
        short sum = (short) (low + high);
        short xor = (short) (high ^ low);
        return ((short) (xor >>> 22 | xor << 10) | (long) (short) ((short) (sum >>> 23 | sum << 9) + low) << 16) << 16
                | (short) ((short) ((short) (low << 13 | low >>> 19) ^ xor) ^ xor << 5);
    }

    public static String lookupString(long key) {
        // Hands the key and the one-entry table to i0_2.L and returns its result as is.
        return androidx.lifecycle.i0_2.L(key, ENCODED_STRINGS);
    }

    public File a(com.bumptech.glide.load.Key key) {
        // Returns null for every key, so lookups through this method never yield a file.
        return null;
    }

    /**
     * The writer is never called, so nothing is written here.
     */
    public void c(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer) {}

    public com.bumptech.glide.load.engine.Resource e(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options options) {
        // Returns the same resource with the options ignored.
        return resource;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. T is
        // inferred as RuntimeException at the call site, so no throws clause is needed there. The
        // RuntimeException return type lets a caller write throw sneakyThrow(e), which tells the
        // compiler the path ends.
        throw (T) thrown;
    }
}
