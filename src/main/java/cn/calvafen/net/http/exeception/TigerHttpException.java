package cn.calvafen.net.http.exeception;

/**
 * A failed request or answer; code is one of ExceptionStatusCode's values.
 */
public class TigerHttpException extends Exception {
    private final int code;

    /**
     * message may be null, since callers pass e.getMessage().
     */
    public TigerHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
