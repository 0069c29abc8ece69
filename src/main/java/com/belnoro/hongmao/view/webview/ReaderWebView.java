/*
 * A plain subclass of the platform WebView that adds no behaviour. Its three constructors pass
 * straight through, so it can be built in code or inflated from XML with or without a default
 * style attribute.
 */
package com.belnoro.hongmao.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the welfare page (FuliFragment). It is the platform WebView: FuliFragment drives
 * it with android.webkit's WebSettings, WebViewClient, WebChromeClient and DownloadListener, which
 * X5's com.tencent.smtt.sdk.WebView does not accept.
 */
public class ReaderWebView extends WebView {

    public ReaderWebView(Context context) {
        super(context);
    }

    public ReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
