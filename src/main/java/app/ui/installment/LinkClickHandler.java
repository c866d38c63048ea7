/*
 * Handles a link click by parsing the arguments' link target into a Uri and letting the view
 * model's data source resolve it. The resolved action decides the outcome: OpenSettings needs
 * nothing further here, Ignore posts a localized error message through the view model, and any
 * other action type throws NoWhenBranchMatchedException.
 */
package app.ui.installment;

import android.net.Uri;

import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import app.mapping.DeepLinkResolver;

import kotlin.NoWhenBranchMatchedException;

public final class LinkClickHandler implements LinkableTextView.OnLinkClickListener {
    public final InstallmentChangePausedViewModel viewModel;
    public final InstallmentChangePausedArguments arguments;

    @Override
    public final void onLinkClick() {
        InstallmentChangePausedViewModel installmentChangePausedViewModel = this.viewModel;
        final InstallmentChangePausedArguments installmentChangePausedArguments = this.arguments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installmentChangePausedViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installmentChangePausedArguments, "$arguments");


        // The target string is parsed as is, and resolveUri alone decides which action it maps to.
        Uri parse = Uri.parse(installmentChangePausedArguments.getLinkTarget());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(arguments.linkTarget)");
        DeepLinkResolver.DeepLinkAction resolveUri = installmentChangePausedViewModel.dataSource.resolveUri(parse);
        if (resolveUri instanceof DeepLinkResolver.DeepLinkAction.OpenSettings) {
            // Nothing more to do
        } else if (resolveUri instanceof DeepLinkResolver.DeepLinkAction.Ignore) {
            // The text comes from a string resource through the resolver, so it follows the app's
            // resource localization.
            String string = installmentChangePausedViewModel.stringResolver.getString(R.string.uri_laucher_no_suitable_app);
            installmentChangePausedViewModel.postErrorMessage(string);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public LinkClickHandler(InstallmentChangePausedViewModel installmentChangePausedViewModel, InstallmentChangePausedArguments installmentChangePausedArguments) {
        this.viewModel = installmentChangePausedViewModel;
        this.arguments = installmentChangePausedArguments;
    }
}
