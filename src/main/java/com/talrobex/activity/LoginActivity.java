/*
 * Runs the login screen, which has two tabs: one signs in with a phone SMS code and one with an
 * account and password. On creation it checks connectivity and either runs Auto_update or sends
 * the user to File_PathActivity. It then binds views, asks for storage permission and creates a
 * DCIM/motf folder, and builds the tabs. A login posts loginId and pwd to a server endpoint, and
 * getgson then ProcessingData turn the JSON reply into stored user data and open MainActivity.
 * fasong requests an SMS code and, on success, starts a 180-second countdown on the send button
 * driven by handler and runnable. The sname field, set by whichever validator ran last, is what
 * gets remembered when the remember box is checked.
 */
package com.talrobex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Meeting;
import com.talrobex.Method.Auto_update;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
    ProgressDialog pgdialog = null;
    private TabHost tabHost;
    private EditText etnamepwd;
    private EditText etpwd;
    private EditText etnameduanxin;
    private EditText etduanxin;
    private CheckBox cbok;
    private Button btnduanxin;
    private String sname;
    /**
     * Assigned in init, so other screens can reach the live login activity through this static
     * field.
     */
    public static LoginActivity instance = null;
    /**
     * Request code matched again in doNext to recognise the storage-permission result.
     */
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login);

        // finish() only schedules closing, so when offline onCreate still goes on to run init,
        // chuangjian and init_tabhost after starting File_PathActivity.
        Auto_update auto = new Auto_update(LoginActivity.this);
        if (isNetworkConnected()) {
            auto.getGO();
        } else {
            Intent in = new Intent(LoginActivity.this,
                    File_PathActivity.class);
            startActivity(in);
            finish();
        }

        Log.i("sun", "/sdcard/motf/");
        init();
        chuangjian();
        init_tabhost();
    }

    private void init_tabhost() {
        LayoutInflater inflater_one = this.getLayoutInflater();
        // Each tab indicator is its own inflated log_tabwidget holding the tab_lable text and the
        // tablable_xian underline that updateTab styles.
        View view_dian = inflater_one.inflate(R.layout.log_tabwidget, null);
        TextView txt_dian = (TextView) view_dian.findViewById(R.id.tab_lable);
        txt_dian.setText("手机动态码登录");

        View view_yue = this.getLayoutInflater().inflate(R.layout.log_tabwidget, null);
        TextView txt_yue = (TextView) view_yue.findViewById(R.id.tab_lable);
        txt_yue.setText("帐号密码登录");

        tabHost = (TabHost) findViewById(R.id.tabhost);
        tabHost.setup();
        tabHost.getTabWidget().setDividerDrawable(null);
        // Tag "one" shows the shouji_denglu container and tag "two" the zhanghao_denglu container;
        // tab 0 (SMS login) is selected first.
        tabHost.addTab(tabHost.newTabSpec("one").setIndicator(view_dian).setContent(R.id.shouji_denglu));
        tabHost.addTab(tabHost.newTabSpec("two").setIndicator(view_yue).setContent(R.id.zhanghao_denglu));
        tabHost.setCurrentTab(0);

        // Runs after both tabs exist so the initial selection is styled before any tab change
        // fires the listener.
        updateTab(tabHost);
        tabHost.setOnTabChangedListener(new tabChangedListener());

    }

    /**
     * Colours every tab label: the current tab gets 0xFF3465D1 and a visible underline, and the
     * others get 0xFF898989 with the underline INVISIBLE, so they keep their layout space. For
     * example, with tab 1 current, child 0 turns grey and child 1 turns blue.
     */
    private void updateTab(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            View xian = tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tablable_xian);
            tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (tabHost.getCurrentTab() == i) {
                tv.setTextColor(0xFF3465D1);
                xian.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(0xFF898989);
                xian.setVisibility(View.INVISIBLE);
            }
        }
    }

    private class tabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);
        }
    }

    private void chuangjian() {
        // Runtime permission only exists from API 23; the request is asynchronous, so the folder
        // code below runs at once whatever the user later answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }

        // mkdirs creates any missing parent folders as well as motf itself.
        File appDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getAbsolutePath()
                        + "/motf");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * A denial shows a toast saying files cannot be downloaded. A grant reruns chuangjian so the
     * folder is created now that writing is allowed. An empty grantResults, as when the request is
     * interrupted, does nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastOpen.show(LoginActivity.this, "内存卡读写权限禁用，无法下载文件，请于设置中允许才可下载", Toast.LENGTH_SHORT);
        } else if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0) {
            chuangjian();
        }
    }

    private void init() {
        etnameduanxin = (EditText) findViewById(R.id.name1);
        etduanxin = (EditText) findViewById(R.id.duanxinma);
        etnamepwd = (EditText) findViewById(R.id.name2);
        etpwd = (EditText) findViewById(R.id.mima);
        cbok = (CheckBox) findViewById(R.id.cbok);

        // This single dialog is shared by the login request and its callbacks, which dismiss it on
        // every handled outcome.
        pgdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        instance = this;
        btnduanxin = (Button) findViewById(R.id.duanxin);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        // Holds the remembered account name and the time it was saved, written by ProcessingData
        // when the remember box is checked.
        SharedPreferences sharedPreferences = getSharedPreferences("Loginname",
                MODE_PRIVATE);
        String stime = sharedPreferences.getString("time", "");

        // Runs before the name is read, so a saved name older than a day is cleared before it
        // could be shown.
        gettime(time, stime);
        // A local that shadows the sname field; it only pre-fills the password tab's account box.
        String sname = sharedPreferences.getString("loginname", "");
        if (sname != null) {
            etnamepwd.setText(sname);
        }
    }

    /**
     * Parses both timestamps and converts their difference to whole days by integer division by
     * 86,400,000 ms. At one day or more it clears all "Loginname" preferences. For example, a
     * difference of 90,000,000 ms gives 1 and clears them, while 80,000,000 ms gives 0 and keeps
     * them. An unparseable value, such as the empty default on first launch, raises
     * ParseException, which is caught, and nothing is cleared.
     */
    private void gettime(String t1, String t2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferences sharedPreferences = getSharedPreferences("Loginname",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = df.parse(t1);
            d2 = df.parse(t2);
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);

            if (days >= 1) {
                ed.clear();
                ed.commit();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Seconds left on the SMS resend countdown, set to 180 by duanxinyanzheng and decremented by
     * runnable.
     */
    private int recLen = 0;
    Handler handler = new Handler();
    /**
     * Each tick shows recLen, decrements it, and reposts itself after 1000 ms while it is still 0
     * or more. At recLen 0 it shows "0秒", drops to -1, and in the same run re-enables the button
     * with the resend text, so the visible count ends at 1.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            btnduanxin.setText(recLen + "秒");
            btnduanxin.setBackgroundResource(R.mipmap.njzx160901_08_2);
            recLen--;
            if (recLen >= 0) {
                handler.postDelayed(this, 1000);
            } else {
                btnduanxin.setClickable(true);
                btnduanxin.setText("重新发送");
            }
        }
    };

    /**
     * The clicked button's id chooses which tab's fields and which endpoint to use; a failed
     * validation returns before the progress dialog appears.
     */
    public void dodenglu(View view) {
        String name = "";
        String pwd = "";
        String methodNames = "";
        switch (view.getId()) {
            case R.id.btnlogin_shouji:
                if (validate_duanxin()) {
                    name = etnameduanxin.getText().toString();
                    pwd = etduanxin.getText().toString();
                    methodNames = "dxLogin.do";
                } else {
                    return;
                }
                break;
            case R.id.btnlogin_mima:
                if (validate_pwd()) {
                    name = etnamepwd.getText().toString();
                    pwd = etpwd.getText().toString();
                    methodNames = "login.do";
                } else {
                    return;
                }
                break;
        }
        pgdialog.setTitle("系统登录");
        pgdialog.setMessage("系统正在登录...");
        pgdialog.setCancelable(false);
        pgdialog.show();
        getdata(name, pwd, methodNames);
    }

    /**
     * Sends loginId and pwd as POST form fields; on the SMS path pwd carries the SMS code. The
     * reply is handed to getgson, and a network error dismisses the dialog with a toast.
     */
    private void getdata(String name, String pwd, String methodnames) {
        Map<String, String> m = new HashMap<>();
        m.put("loginId", name);
        m.put("pwd", pwd);

        OkHttpClientManager.postAsyn(PathAddress.HttpPath + methodnames,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        ToastOpen.show(LoginActivity.this, "网络出现异常", Toast.LENGTH_SHORT);
                        pgdialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        getgson(response);
                    }

                }, m);
    }

    /**
     * Expects a JSON array whose first object has int fields type and state and a string field
     * data, which itself holds a JSON array. Each entry in data overwrites the same Meeting id and
     * name, so the last entry wins, and an empty array leaves them unset. Any JSONException
     * dismisses the dialog, shows a toast and skips ProcessingData.
     */
    private void getgson(String json) {
        Meeting meeting = new Meeting();
        int type = 0;
        int state = 0;
        try {
            JSONArray jsonarray1 = new JSONArray(json);
            JSONObject jsonobject = jsonarray1.getJSONObject(0);
            type = jsonobject.getInt("type");
            state = jsonobject.getInt("state");
            String data = jsonobject.getString("data");
            JSONArray objs_data = new JSONArray(data);

            for (int i = 0; i < objs_data.length(); i++) {
                JSONObject jsonobject2 = objs_data.getJSONObject(i);
                meeting.setId(jsonobject2.getString("id"));
                meeting.setName(jsonobject2.getString("name"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            pgdialog.dismiss();
            ToastOpen.show(LoginActivity.this, "异常", Toast.LENGTH_SHORT);
            return;
        }
        ProcessingData(type, meeting, state);
    }

    /**
     * type 0 means wrong credentials, 1 means success and -1 a server error; any other value
     * matches no case.
     */
    private void ProcessingData(int type, Meeting list, int state) {
        switch (type) {
            case 0:
                pgdialog.dismiss();
                ToastOpen.show(LoginActivity.this, "用户名或密码错误", Toast.LENGTH_SHORT);
                break;
            case 1:
                // Stores the logged-in user's id, name and state in the "CCPC" preferences under
                // logname, name and logstate.
                SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                editor.putString("logname", list.getId());
                editor.putString("name", list.getName());
                editor.putInt("logstate", state);
                editor.commit();
                // When remember is checked, the sname field from the last validator and the
                // current time are saved; gettime reads that time on the next launch. When it is
                // unchecked, every remembered value is cleared.
                if (cbok.isChecked()) {
                    SharedPreferences sp = getSharedPreferences("Loginname",
                            MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd  HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());
                    String time = formatter.format(curDate);
                    ed.putString("loginname", sname);
                    ed.putString("time", time);
                    ed.commit();
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences(
                            "Loginname", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sharedPreferences.edit();
                    ed.clear();
                    ed.commit();

                }

                Intent intent = new Intent(LoginActivity.this,
                        MainActivity.class);
                startActivity(intent);
                // The dialog is dismissed only after MainActivity is started, then this screen
                // finishes so back does not return to login.
                pgdialog.dismiss();
                finish();
                break;
            case -1:
                pgdialog.dismiss();
                ToastOpen.show(LoginActivity.this, "异常", Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * Trims both password-tab inputs and, as a side effect, stores the account in sname for
     * ProcessingData. It returns true only when both are non-empty, and otherwise shows a toast
     * naming the first empty field.
     */
    public boolean validate_pwd() {
        boolean b = false;
        sname = etnamepwd.getText().toString().trim();
        String sduanxin = etpwd.getText().toString().trim();

        if (sname.equals("")) {
            ToastOpen
                    .show(LoginActivity.this, "账号不能为空!", Toast.LENGTH_SHORT);
        } else if (sduanxin.equals("")) {
            ToastOpen.show(LoginActivity.this, "密码不能为空!",
                    Toast.LENGTH_SHORT);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Same check for the SMS tab, with the code in place of the password; it also overwrites
     * sname.
     */
    public boolean validate_duanxin() {
        boolean b = false;
        sname = etnameduanxin.getText().toString().trim();
        String sduanxin = etduanxin.getText().toString().trim();
        if (sname.equals("")) {
            ToastOpen
                    .show(LoginActivity.this, "账号不能为空!", Toast.LENGTH_SHORT);
        } else if (sduanxin.equals("")) {
            ToastOpen.show(LoginActivity.this, "验证码不能为空!",
                    Toast.LENGTH_SHORT);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Needs only a non-empty account; it posts loginId to duanxin.do and hands the reply to
     * duanxinyanzheng.
     */
    public void fasong(View view) {
        if (etnameduanxin.getText().toString().trim().equals("")) {
            ToastOpen
                    .show(LoginActivity.this, "账号不能为空!", Toast.LENGTH_SHORT);
        } else {
            Map<String, String> m = new HashMap<>();
            m.put("loginId", etnameduanxin.getText().toString().trim());
            OkHttpClientManager.postAsyn(PathAddress.HttpPath + "duanxin.do",
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            e.printStackTrace();
                            ToastOpen.show(LoginActivity.this, "网络出现异常", Toast.LENGTH_SHORT);
                            pgdialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response) {
                            duanxinyanzheng(response);
                        }

                    }, m);
        }
    }

    /**
     * Reads type from the first object of the JSON array. A value other than 1 shows a send-failed
     * toast, and a parse error returns without any message.
     */
    private void duanxinyanzheng(String result) {
        int type = 0;
        try {
            JSONArray jsonarray1 = new JSONArray(result);
            JSONObject jsonobject = jsonarray1.getJSONObject(0);
            String data = jsonobject.getString("data");
            type = jsonobject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (type != 1) {
            ToastOpen.show(LoginActivity.this, "短信发送失败",
                    Toast.LENGTH_SHORT);
        } else {
            recLen = 180;
            // The first tick comes after one second, and the button stays unclickable until
            // runnable counts down past 0.
            handler.postDelayed(runnable, 1000);
            btnduanxin.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so runnable no longer updates the button after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so that case counts as
     * disconnected, as does a network that is neither connected nor connecting.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * A first back press, with repeat count 0, opens a confirm dialog and is consumed by returning
     * true; confirming finishes this screen. Repeated back events from a held key go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            new AlertDialog.Builder(LoginActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                    .setMessage("是否退出程序?").setTitle("用户退出")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
