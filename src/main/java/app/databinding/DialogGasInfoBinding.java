/*
 * Base binding of the gas info dialog. It maps fourteen views, named after their layout ids, to
 * fields named after their role, so a caller can fill the price, description and date of each
 * section by its number. Nothing is bound or observed here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_gas_info_i_overlay that DialogGasInfoIOverlay fills: the header, the
 * price, description and date of the three sections and of the result section, and the close icon.
 * The constructor takes them in the order of their view ids (bottom_section_description,
 * close_button, dialog_header, first_section_body, ...).
 */
public abstract class DialogGasInfoBinding extends ViewDataBinding {
    public final TextView fourthDescriptionText;
    public final ImageView closeIcon;
    public final TextView headerText;
    public final TextView firstDescriptionText;
    public final TextView firstPriceText;
    public final TextView firstDateText;
    public final TextView fourthPriceText;
    public final TextView fourthDateText;
    public final TextView secondDescriptionText;
    public final TextView secondPriceText;
    public final TextView secondDateText;
    public final TextView thirdDescriptionText;
    public final TextView thirdPriceText;
    public final TextView thirdDateText;

    /**
     * Ids map to roles by suffix: a section's header becomes its price text, its body its
     * description and its term its date. The result section and bottom_section_description
     * together make up the fourth section; for example, resultSectionHeader lands in
     * fourthPriceText.
     */
    protected DialogGasInfoBinding(Object _bindingComponent, View _root, TextView bottomSectionDescription,
            ImageView closeButton, TextView dialogHeader, TextView firstSectionBody, TextView firstSectionHeader,
            TextView firstSectionTerm, TextView resultSectionHeader, TextView resultSectionTerm,
            TextView secondSectionBody, TextView secondSectionHeader, TextView secondSectionTerm,
            TextView thirdSectionBody, TextView thirdSectionHeader, TextView thirdSectionTerm) {
        super(_bindingComponent, _root, 0);
        this.fourthDescriptionText = bottomSectionDescription;
        this.closeIcon = closeButton;
        this.headerText = dialogHeader;
        this.firstDescriptionText = firstSectionBody;
        this.firstPriceText = firstSectionHeader;
        this.firstDateText = firstSectionTerm;
        this.fourthPriceText = resultSectionHeader;
        this.fourthDateText = resultSectionTerm;
        this.secondDescriptionText = secondSectionBody;
        this.secondPriceText = secondSectionHeader;
        this.secondDateText = secondSectionTerm;
        this.thirdDescriptionText = thirdSectionBody;
        this.thirdPriceText = thirdSectionHeader;
        this.thirdDateText = thirdSectionTerm;
    }
}
