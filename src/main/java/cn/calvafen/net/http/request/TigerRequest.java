/*
 * Holds what TigerOkHttp needs for one GET: the url, an optional tag for cancelling, the callback
 * and the parser that turns the body into T.
 */
package cn.calvafen.net.http.request;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.parser.TigerJsonParser;
import cn.calvafen.net.http.parser.TigerParser;

/**
 * A GET of url whose body the parser turns into T.
 */
public class TigerRequest<T> {
    private String url;
    private Object tag;
    private RequestCallback<T> requestCallback;
    /**
     * Protected so that subclasses such as TigerFileRequest can replace the JSON parser that the
     * constructor installs.
     */
    protected TigerParser<T> parser;

    public TigerRequest(String url) {
        this.url = url;
        this.parser = new TigerJsonParser<T>(this);
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public RequestCallback<T> getRequestCallback() {
        return requestCallback;
    }

    public void setRequestCallback(RequestCallback<T> requestCallback) {
        this.requestCallback = requestCallback;
    }

    public TigerParser<T> getParser() {
        return parser;
    }
}
