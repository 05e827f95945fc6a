package cn.calvafen.net.common;

import com.google.gson.Gson;

/**
 * The library's one Gson instance.
 */
public class Json {
    /**
     * Gson instances are thread-safe, so this one shared instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
