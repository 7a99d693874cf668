package com.quarovex.live.module.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarovex.live.R;
import com.quarovex.live.databinding.ActivityWebviewBinding;

import unnamed.AdCounter;

/**
 * Shows the web page "url" in the app, under the title "title"; links open in the same view and
 * back goes to the page before, then closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    private ActivityWebviewBinding mBinding;

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, false);
    }

    /** pay: the page is a web order's pay page, whose close ends the pay scene that ShopPayViewModel.pay began. */
    public static void start(Context context, String url, String title, boolean pay) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("pay", pay);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && getIntent().getBooleanExtra("pay", false)) {
            AdCounter.getInstance().onPayEnd();
        }
    }
}
