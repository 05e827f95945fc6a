package cn.calvafen.net.http.config;

import android.content.Context;

/**
 * What TigerOkHttp.init needs: the application's context and the time limits.
 */
public class TigerHttpConfig {
    public Context context;
    /**
     * Both limits are in seconds, because init passes them with TimeUnit.SECONDS.
     */
    public int connectTimeout = 15;
    public int readTimeout = 30;

    public TigerHttpConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
