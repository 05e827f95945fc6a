/*
 * Shows a help page in a WebView and gives three buttons: fanhui closes this screen, shouye goes
 * to MainActivity, and tuichu goes to LoginActivity. The shouye and tuichu handlers read an
 * activity name from the "HelpActivity" preferences under key "Activity". They finish that
 * activity through its static instance field and then reset the key to "0" before navigating. init
 * binds the buttons from the intent's layout, and showopenweb loads the page. Links tapped inside
 * the page keep loading in the same WebView.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;
import com.talrobex.utli.PathAddress;

public class HelpActivity extends Activity {
    /**
     * Read from the "Contentid" intent extra in init and passed on unchanged by Intent() and
     * fuiclick to the activity they start.
     */
    public String Contentid;
    public String hello = "hello ";

    private LinearLayout fanhui;
    private LinearLayout shouye;
    private LinearLayout tuichu;
    private WebView web;
    /**
     * Filled from the "url" extra, but the page shown is the PathAddress.bangzhu value that
     * onCreate passes to showopenweb.
     */
    private String url;

    /**
     * Only finishes this screen, so the user returns to whatever activity sits beneath it in the
     * back stack.
     */
    View.OnClickListener fanhuiyouye = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            finish();

        }
    };
    View.OnClickListener shouyedianji = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The stored name must be a simple activity class name; the default "0" matches no
            // branch, so nothing else is finished. Each branch assumes that activity's static
            // instance field is still set.
            SharedPreferences sh = getSharedPreferences("HelpActivity", MODE_PRIVATE);
            String name = sh.getString("Activity", "0");
            if (name.equals("Meeting_InquiryActivity")) {
                Meeting_InquiryActivity.instance.finish();
            } else if (name.equals("File_InquiryActivity")) {
                File_InquiryActivity.instance.finish();
            } else if (name.equals("MeetingListActivity")) {
                MeetingListActivity.instance.finish();
            } else if (name.equals("MainActivity")) {
                MainActivity.instance.finish();
            } else if (name.equals("MeetingMainActivity")) {
                MeetingMainActivity.instance.finish();
            } else if (name.equals("MeetingContentCyclActivity")) {
                MeetingContentCyclActivity.instance.finish();
            } else if (name.equals("MeetingContentCyclWebActivity")) {
                MeetingContentCyclWebActivity.instance.finish();
            } else if (name.equals("MeetingContentHyclActivity")) {
                MeetingContentHyclActivity.instance.finish();
            } else if (name.equals("MeetingContentHyclLvActivity")) {
                MeetingContentHyclLvActivity.instance.finish();
            } else if (name.equals("MeetingContentHyclWebActivity")) {
                MeetingContentHyclWebActivity.instance.finish();
            } else if (name.equals("MeetingContentHyscActivity")) {
                MeetingContentHyscActivity.instance.finish();
            } else if (name.equals("MeetingContentHyscWebActivity")) {
                MeetingContentHyscWebActivity.instance.finish();
            } else if (name.equals("MeetingContentHyycActivity")) {
                MeetingContentHyycActivity.instance.finish();
            } else if (name.equals("To_ReviewActivity")) {
                To_ReviewActivity.instance.finish();
            } else if (name.equals("Social_MyFilesActivty")) {
                Social_MyFilesActivty.instance.finish();
            }
            // Resets the key so a later visit does not try to finish the same activity again;
            // commit writes synchronously before the new activity starts.
            SharedPreferences.Editor editor = sh.edit();
            editor.putString("Activity", "0");
            editor.commit();
            Intent intent1 = new Intent(HelpActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();
        }
    };
    View.OnClickListener tuichuclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SharedPreferences sh = getSharedPreferences("HelpActivity", MODE_PRIVATE);
            String name = sh.getString("Activity", "0");

            // Only these two names are finished here; any other recorded activity stays on the
            // stack when the login screen opens.
            if (name.equals("Meeting_InquiryActivity")) {
                Meeting_InquiryActivity.instance.finish();
            } else if (name.equals("File_InquiryActivity")) {
                File_InquiryActivity.instance.finish();
            }
            SharedPreferences.Editor editor = sh.edit();
            editor.putString("Activity", "0");
            editor.commit();

            Intent intent = new Intent(HelpActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Must come before setContentView, because Android rejects window features requested after
       // content is added.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help);
        init();
        // Loads the help address from PathAddress; the requested url extra is not used for the
        // page.
        showopenweb(PathAddress.bangzhu);
    }
    public void init() {
        Intent intent = getIntent();
        Contentid = intent.getStringExtra("Contentid");
        url = intent.getStringExtra("url");

        fanhui = (LinearLayout) findViewById(R.id.fanhui);
        shouye = (LinearLayout) findViewById(R.id.shouye);
        tuichu = (LinearLayout) findViewById(R.id.tuichu);

        fanhui.setOnClickListener(fanhuiyouye);
        shouye.setOnClickListener(shouyedianji);
        tuichu.setOnClickListener(tuichuclick);

    }

    /**
     * Starts the given activity with the current Contentid extra and closes this screen so it is
     * not left in the back stack.
     */
    private void Intent(Class classn) {
        Intent intent = new Intent(this, classn);
        intent.putExtra("Contentid", Contentid);
        startActivity(intent);
        finish();
    }

    private void showopenweb(String url) {
        web = (WebView) findViewById(R.id.helpwb);
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web.loadUrl("http://" + url);
        web.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to an external browser.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Only the name "MeetingContentCyclActivity" is mapped to a class; the preference is reset to
     * "0" before the target starts, as in the button handlers.
     */
    public void fuiclick() {
        SharedPreferences sh = getSharedPreferences("HelpActivity", MODE_PRIVATE);
        String name = sh.getString("Activity", "0");
        Class clas;
        if (name.equals("MeetingContentCyclActivity")) {
            clas = MeetingContentCyclActivity.class;
        } else {
            clas = null;
        }

        Intent intent = new Intent(this, clas);
        intent.putExtra("Contentid", Contentid);

        SharedPreferences.Editor editor = sh.edit();
        editor.putString("Activity", "0");
        editor.commit();

        startActivity(intent);
        finish();
    }

    /**
     * Dispatches on the tapped view's id: the first two ids open another installed app by package
     * name through OpenApplication.dopenapp, passing the text to show when it is absent. The third
     * opens File_PathActivity and keeps this screen open.
     */
    public void OnHead(View view) {
        switch (view.getId()) {
            case R.id.weixin:
                String packageName = "com.tencent.mm";
                String toast_text = "没有安装微信，请下载。";
                OpenApplication.dopenapp(getApplicationContext(), packageName, toast_text);
                break;
            case R.id.xinlang:
                packageName = "com.sina.weibo";
                toast_text = "没有安装微博，请下载。";
                OpenApplication.dopenapp(getApplicationContext(), packageName, toast_text);
                break;
            case R.id.iv_lxyd:
                Intent intent = new Intent(this,
                        File_PathActivity.class);
                startActivity(intent);
                break;
        }
    }

}
