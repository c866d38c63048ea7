/*
 * Text view that turns registered substrings of its text into clickable spans bound to listeners,
 * drawn in the link color and a medium typeface. links holds (substring, listener) pairs. Every
 * setText is forced through the spannable buffer, so LinkSpannableFactory rebuilds the spans from
 * that list. Re-installing the factory after the list changes re-renders the current text, and
 * link movement lets taps reach the listeners.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.lifecycle.i0_2;

import app.ui.widget.ClickableLinkSpan;


import de.zalnolor.zuhauseplus.R;

import androidx.core.content.res.ResourcesCompat;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Allows to make parts of text clickable links within the same TextView.
 */
public class LinkableTextView extends AppCompatTextView {

    public ArrayList<Pair<String, OnLinkClickListener>> links = new ArrayList<>();

    public final LinkSpannableFactory linkFactory = new LinkSpannableFactory();
    public int linkColor;
    public final Typeface typeface;

    public LinkableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Default link color, which the second styleable attribute can override.
        linkColor = ResourcesCompat.getColor(getResources(), R.color.colorAccentAction, context.getTheme());
        // The font is not loaded in the layout editor, so typeface is null there.
        typeface = isInEditMode() ? null : ResourcesCompat.getFont(context, R.font.mark_ot_medium);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkableTextView, 0, 0);
        CharSequence text = null;
        if (typedArray != null) {
            linkColor = typedArray.getColor(1, linkColor);
            // The first styleable attribute names a substring that becomes a link.
            text = typedArray.getText(0);
            typedArray.recycle();
        }

        // FILL LINKS
        if (text != null) {
            // A link declared in the layout clicks the view itself.
            OnLinkClickListener ref = this::performClick;
            Pair<String, OnLinkClickListener> link = new Pair<>(String.valueOf(text), ref);


            links.add(link);
            setSpannableFactory(linkFactory);
        }
        setSpannableFactory(linkFactory);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setTextWithLink(String text, OnLinkClickListener linkListener) {
        // The whole text becomes the single link; setLinks then re-renders it with the span.
        setText(text);
        if (linkListener != null) {
            setLinks(Collections.singletonList(new LinkSpec(text, linkListener)));
            i0_2.o0(this, R.color.colorAccentAction);
        } else {
            setLinks(Collections.<LinkSpec>emptyList());
            i0_2.o0(this, R.color.card_text_inactive);
        }
    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setLinks(Iterable<LinkSpec> links) {
        // Cleared before the null check, so passing null removes all links.
        this.links.clear();
        if (links == null) {
            return;
        }
        for (LinkSpec spec : links) {
            this.links.add(new Pair<>(spec.text, spec.listener));
        }
        // Re-installing the factory makes TextView re-set the current text with the new spans.
        setSpannableFactory(linkFactory);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.SPANNABLE);
    }

    public final class LinkSpannableFactory extends Spannable.Factory {

        @Override
        public final Spannable newSpannable(CharSequence source) {
            if (source != null && source.length() > 0) {
                Spannable spannable = new SpannableStringBuilder(String.valueOf(source));
                for (Pair<String, OnLinkClickListener> next : links) {

                    // Case-sensitive and only the first occurrence: link "terms" in "Read the
                    // terms" spans 9 to 14, and a missing substring is skipped.
                    int start = String.valueOf(source).indexOf(next.first);
                    if (start < 0) {
                        continue;
                    }

                    int end = start + next.first.length();
                    // Pairs without a listener get no span; LinkSpec never produces one.
                    if (next.second != null) {
                        spannable.setSpan(new ClickableLinkSpan(next.second, linkColor, typeface), start, end, 0);
                    }
                }
                return spannable;
            }

            // Empty text gets a plain spannable with no links.
            return super.newSpannable(source);
        }
    }

    public final static class LinkSpec {

        public final String text;
        public final OnLinkClickListener listener;

        public LinkSpec(String text, OnLinkClickListener listener) {
            // requireNonNull throws NullPointerException, so every spec has both a text and a
            // listener.
            this.text = Objects.requireNonNull(text);
            this.listener = Objects.requireNonNull(listener);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick();
    }
}
