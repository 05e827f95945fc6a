/*
 * Holds one shared string constant, TAG, fixed at compile time.
 */
package cn.calvafen.net.http.config;

public class Tag {

    public static final String TAG = "CalvaFen";

}
