/*
 * Overlay listing four gas price entries under a header, each with a price, a description and a
 * date. attachActivity reads them from the arguments bundle under the keys "0" to "3" and fills
 * four fixed rows of the binding. The close icon calls the onClose consumer from the constructor.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;


import app.databinding.DialogGasInfoBinding;

import de.zalnolor.zuhauseplus.R;


import java.util.function.Consumer;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

public class DialogGasInfoIOverlay extends DialogDefaultView {

    public Consumer<Void> onClose;

    public CompositeDisposable disposables3 = new CompositeDisposable();

    public DialogGasInfoBinding binding;

    public DialogGasInfoIOverlay(Context context, Consumer<Void> onClose) {
        super(context);

        this.onClose = onClose;
    }

    @Override
    public final void attachActivity(Activity activity, Bundle arguments) {
        super.attachActivity(activity, arguments);

        LayoutInflater inflater = LayoutInflater.from(activity);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gas_info_i_overlay, this, true, null);

        // The header, the prices and the descriptions are string resource ids passed to
        // setText(int), while the dates are plain strings.
        int header = arguments.getInt("0");
        ArrayList<Integer> priceArray = arguments.getIntegerArrayList("1");
        ArrayList<Integer> descriptionArray = arguments.getIntegerArrayList("2");
        ArrayList<String> dateArray = arguments.getStringArrayList("3");

        // If any list is missing, no text is set and the close icon gets no listener. Each list
        // needs at least four entries; otherwise get throws IndexOutOfBoundsException partway
        // through filling.
        if (priceArray != null && descriptionArray != null && dateArray != null) {
            binding.headerText.setText(header);
            binding.firstPriceText.setText(priceArray.get(0));
            binding.firstDescriptionText.setText(descriptionArray.get(0));
            binding.firstDateText.setText(dateArray.get(0));
            binding.secondPriceText.setText(priceArray.get(1));
            binding.secondDescriptionText.setText(descriptionArray.get(1));
            binding.secondDateText.setText(dateArray.get(1));
            binding.thirdPriceText.setText(priceArray.get(2));
            binding.thirdDescriptionText.setText(descriptionArray.get(2));
            binding.thirdDateText.setText(dateArray.get(2));
            binding.fourthPriceText.setText(priceArray.get(3));
            binding.fourthDateText.setText(dateArray.get(3));
            binding.fourthDescriptionText.setText(descriptionArray.get(3));
            ViewClickExtensionsKt.setOptionalClickListener(
                    binding.closeIcon,
                    view -> onClose.accept(null)
            );
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Disposes this class's own set, and the super call disposes the base class's set.
        disposables3.dispose();

        super.onDetachedFromWindow();
    }

}
