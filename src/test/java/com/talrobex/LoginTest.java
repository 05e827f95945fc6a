package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import com.talrobex.activity.LoginActivity;
import com.talrobex.activity.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginOpensMainScreenWithTheUsersName() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.name2, "zhangsan");
        type(login, R.id.mima, "123456");
        login.findViewById(R.id.btnlogin_mima).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        SharedPreferences ccpc = login.getSharedPreferences("CCPC", 0);
        assertEquals("张三", ccpc.getString("name", null));
        assertEquals(1, ccpc.getInt("logstate", -1));
    }
}
