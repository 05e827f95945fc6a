package cn.calvafen.net.http.parser;

import cn.calvafen.net.common.WrapperJson;
import cn.calvafen.net.http.exeception.ExceptionStatusCode;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okio.BufferedSource;

/**
 * Turns a response body into T for the request it belongs to.
 */
public abstract class TigerParser<T> {
    protected TigerRequest<T> request;

    public TigerParser(TigerRequest<T> request) {
        this.request = request;
    }

    /**
     * Called on OkHttp's background thread. Throw TigerHttpException to report a failure with its
     * own code.
     */
    public abstract T parser(BufferedSource source) throws TigerHttpException;

    /**
     * The body as text; a WrapperJson-shaped object gives its result member, or its error when the
     * flag says the data could not be had.
     */
    protected String getWrapperResult(BufferedSource source) throws TigerHttpException {
        String body;
        try {
            // Reads the whole body into memory as UTF-8.
            body = source.readUtf8();
        } catch (IOException e) {
            throw new TigerHttpException(ExceptionStatusCode.STATUS_RESULT_FORMAT_ERROR, e.getMessage());
        }
        WrapperJson wrapper = new WrapperJson();
        JsonElement element;
        try {
            // Text that is not JSON is returned as it is instead of failing.
            element = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return body;
        }
        // Only an object with the code member counts as a wrapper. Arrays, primitives and other
        // objects are returned whole.
        if (!element.isJsonObject() || !element.getAsJsonObject().has(wrapper.code_name)) {
            return body;
        }
        JsonObject object = element.getAsJsonObject();
        // getAsInt throws if the code member is not a number, and TigerOkHttp reports that as a
        // parse error.
        if (object.get(wrapper.code_name).getAsInt() == wrapper.code_error_value) {
            JsonElement error = object.get(wrapper.error_name);
            throw new TigerHttpException(ExceptionStatusCode.STATUS_RESULT_EXIST_ERRORINFO,
                    error == null ? null : error.getAsString());
        }
        // Gives the member as JSON text, so a string keeps its quotes. If the result member is
        // absent, this returns "null".
        return String.valueOf(object.get(wrapper.result_name));
    }
}
