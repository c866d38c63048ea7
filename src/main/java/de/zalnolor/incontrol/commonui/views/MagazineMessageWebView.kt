package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import com.urbanairship.webkit.AirshipWebView

/**
 * Passes the platform webViewStyle as the default style, so XML inflation keeps normal WebView
 * styling.
 */
class MagazineMessageWebView(context: Context, attrs: AttributeSet?)
  : AirshipWebView(context, attrs, android.R.attr.webViewStyle)
