/*
 * Shows an overlay with a title and pairs of header and body texts, all read from the args Bundle.
 * Key "1" gives the title, and the string lists under "2" and "3" are walked side by side. Each
 * non-blank left entry is added to container as a header-styled view, and each non-blank right
 * entry as a body-styled view. createSectionView builds every such view. The iconView click goes
 * to onCloseListener through a ConsumerClickListener, and disposables is cleared on detach.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import app.databinding.RowBinding;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.ConsumerClickListener;

import java.util.function.Consumer;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

import app.mapping.CostCircleLegendItemStyleable;

public class DialogSectionsOverlay extends DialogDefaultView {

	public static final int DEFAULT_FLAG = 0;

	public final CompositeDisposable disposables = new CompositeDisposable();
    public Consumer<Void> onCloseListener;

	public DialogSectionsOverlay(Context context, Consumer<Void> onCloseListener) {
		super(context);
        this.onCloseListener = onCloseListener;
	}

	/**
	 * The style is applied as the theme of the wrapping context the TextView is created with; the
	 * view matches its parent's width and has no bottom margin.
	 */
	public static AppCompatTextView createSectionView(Context context, String text, Integer style, Integer topMargin) {
		Context styledContext = new ContextThemeWrapper(context, style);
		AppCompatTextView sectionView = new AppCompatTextView(styledContext, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = topMargin;
		layoutParams.bottomMargin = 0;
		sectionView.setLayoutParams(layoutParams);
		sectionView.setText(text);
		return sectionView;
	}

	@Override
	public final void attachActivity(Activity activity, Bundle args) {
		super.attachActivity(activity, args);

		LayoutInflater inflater = LayoutInflater.from(activity);
		RowBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sections_overlay, this, true, null);
		String title = args.getString("1", "");
		List<String> leftColumn = args.getStringArrayList("2");
		List<String> rightColumn = args.getStringArrayList("3");
		binding.label.setText(title);
		// If either list is missing, only the title is shown.
		if (rightColumn != null && leftColumn != null) {
			// The longer list sets the round count; e.g. three headers and two texts give three
			// rounds, and the last round adds only a header.
			int sectionCount = Math.max(rightColumn.size(), leftColumn.size());
			Context context = binding.getRoot().getContext();
			int headerStyle = R.style.Enbw_Mobile_T5;
			int textStyle = R.style.Enbw_Mobile_P1;
			int headerMargin = context.getResources().getDimensionPixelSize(R.dimen.double_margin);
			int textMargin = context.getResources().getDimensionPixelSize(R.dimen.half_margin);
			// Within a round the header is added before its text, so each pair stays together in
			// order.
			for (int index = 0; index < sectionCount; index++) {
				if (index < leftColumn.size() && !CostCircleLegendItemStyleable.isBlank(leftColumn.get(index))) {
					binding.container.addView(createSectionView(context, leftColumn.get(index), headerStyle, headerMargin));
				}
				if (index < rightColumn.size() && !CostCircleLegendItemStyleable.isBlank(rightColumn.get(index))) {
					binding.container.addView(createSectionView(context, rightColumn.get(index), textStyle, textMargin));
				}
			}
		}

        Consumer<Void> onCloseListener = this.onCloseListener;
        ViewClickExtensionsKt.setOptionalClickListener(binding.iconView, new ConsumerClickListener(onCloseListener, 1));
	}

	@Override
	public final void onDetachedFromWindow() {
		// CompositeDisposable are cleared before the view is detached by super.
		disposables.clear();
		super.onDetachedFromWindow();
	}

}
