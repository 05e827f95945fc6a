package com.talrobex.utli;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The backend's addresses. HttpPath is used as it is; the page addresses are given without
 * "http://", which their callers put in front, and end where the callers append their query.
 */
public class PathAddress {
    /**
     * This is host and port with the context path and a trailing slash, with no scheme.
     */
    public static final String Host = "203.0.113.10:8089/njzx/";
    public static final String HttpPath = "http://" + Host;
    public static final String ArticlePath = Host + "article.do?";
    public static final String bangzhu = Host + "help.html";
    public static final String jyta = Host + "jyta.do?";
    public static final String sqmy = Host + "sqmy.do?";

    /**
     * Returns false when there is no ConnectivityManager, no active network, or a network that is
     * not yet connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
