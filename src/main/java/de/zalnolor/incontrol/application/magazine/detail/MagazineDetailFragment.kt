/*
 * Shows one message in the Airship web view and routes its actions and page events between the
 * view model and the host. A ShowMessageInWebView action loads the message URL with an
 * Authorization header built from the user's credentials. Each page start posts a loading event,
 * and each page finish posts NoDataEvent and marks the message read through the view model's
 * repository. The host RequestKey is resolved in onViewCreated, so actions that reach parent only
 * work after that has run.
 */
package de.zalnolor.incontrol.application.magazine.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.meterreading3.ShowProgressDialogEvent as LoadingEvent
import app.meterreading3.NoDataEvent
import app.meterreading3.resolveDependency
import app.databinding.MagazineDetailBinding
import app.magazine.MagazineDetailArguments
import app.usecase.AirshipStatusUseCase
import com.urbanairship.webkit.AirshipWebView
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.LinkedHashMap
import app.magazine.MagazineBackAction
import app.magazine.MagazineDetailAction
import app.magazine.MagazineDetailResultHandler
import app.magazine.MagazineRetryAction
import magazine.RequestKey
import app.magazine.ShowMessageInWebView
import android.webkit.WebViewClient as DefaultWebViewClient

class MagazineDetailFragment : Hilt_MagazineDetailFragment<MagazineDetailArguments, MagazineDetailBinding, MagazineDetailAction, MagazineDetailViewModel>() {
    private lateinit var parent: RequestKey

    override fun onEvent(event: MagazineDetailAction) {
        when (val action = event as MagazineDetailAction) {
            is ShowMessageInWebView -> {
                showMessageInWebView(action.messageBodyUrl, action.userId, action.userPassword)
            }
            is MagazineBackAction -> {
                // Back first walks the web view's own history. Only when there is nothing to go
                // back to does it send MagazineRetryAction, which the branch below turns into
                // parent.back().
                with(getMessageView())
                {
                    if (canGoBack()) {
                        goBack()
                    } else {
                        viewModel.sendUiEvent(MagazineRetryAction)
                    }
                }
            }
            is MagazineRetryAction -> {
                parent.back()
            }
        }
    }

    private fun getMessageView(): AirshipWebView = currentBinding.webView

    private fun showMessageInWebView(messageBodyUrl: String, userId: String, userPassword: String) {
        val messageView = getMessageView()
        // The map only ever holds the Authorization entry.
        val headers: MutableMap<String, String> = LinkedHashMap()
        messageView.h(messageBodyUrl, userId, userPassword)
        val authHeader = AirshipWebView.e(userId, userPassword)
        // The string from AirshipWebView.e with the same credentials is sent as the Authorization
        // header on this load.
        headers["Authorization"] = authHeader
        messageView.loadUrl(messageBodyUrl, headers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parent is lateinit, so a MagazineRetryAction handled before this assignment would throw
        // UninitializedPropertyAccessException.
        parent = resolveDependency(this, RequestKey::class.java)
        getMessageView().setWebViewClient(object : DefaultWebViewClient() {

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Link navigation and redirects inside the view start and finish pages too, so
                // they toggle the loading event again.
                viewModel.postEvent(LoadingEvent(null))
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.postEvent(NoDataEvent)
                with(viewModel)
                {
                    // Every finished page, including pages reached inside the view, marks
                    // messageId read again. Completion becomes AirshipStatus.Idle and errors are
                    // mapped by toErrorResult, so MagazineDetailResultHandler gets errors as
                    // values. The subscription is kept in the view model's disposables.
                    disposables += messageRepository.airshipRepository.markMessageRead(messageId)
                        .toSingle<AirshipStatusUseCase.AirshipStatus> { AirshipStatusUseCase.AirshipStatus.Idle }
                        .onErrorReturn(messageRepository::toErrorResult)
                        .subscribeOn(messageRepository.schedulerProvider.getIoScheduler())
                        .observeOn(messageRepository.schedulerProvider.getMainScheduler())
                        .subscribe(MagazineDetailResultHandler(this))
                }
            }
        })
    }
}
