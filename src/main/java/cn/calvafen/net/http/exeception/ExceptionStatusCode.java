/*
 * Integer status codes carried by TigerHttpException to show where a request failed.
 */
package cn.calvafen.net.http.exeception;

public final class ExceptionStatusCode {

    /**
     * TigerJsonParser uses this fallback code when it rewraps any exception that is not a
     * TigerHttpException.
     */
    public static final int STATUS_UNKNOWN = 0;
    /**
     * 服务器返回了一个格式不正确的信息
     */
    public static final int STATUS_RESULT_FORMAT_ERROR = 1;
    /**
     * 服务器返回的信息里包含了错误提示信息{"errno":-1, "errmsg":"This is msg."}
     */
    public static final int STATUS_RESULT_EXIST_ERRORINFO = 2;
    /**
     * 服务器错误，响应码400,401,403,404等，而不是200成功
     */
    public static final int STATUS_REQUEST_FAILED = 3;
    /**
     * json转JavaBean异常
     */
    public static final int STATUS_PARSER_RESULT_ERROR = 4;
    /**
     * OkHttp异步请求的时候出现IO异常
     */
    public static final int STATUS_REQUEST_IO_ERROR = 5;
    /**
     * 请求参数错误,如没有设置接口或必要的参数
     */
    public static final int STATUS_REQUEST_ERROR_PARAMS = 6;
}
