/*
 * Turns a response body into a T. The text comes from getWrapperResult and is decoded with the
 * shared Gson instance. The target type comes from the request's callback when one is set;
 * otherwise it is the type passed to the constructor. Every failure in decoding leaves as a
 * TigerHttpException.
 */
package cn.calvafen.net.http.parser;

import cn.calvafen.net.common.Json;
import cn.calvafen.net.http.exeception.ExceptionStatusCode;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;

public class TigerJsonParser<T> extends TigerParser<T> {
    protected Type resultType;

    public TigerJsonParser(TigerRequest<T> request) {
        super(request);
    }

    /**
     * Synchronous requests need this constructor, because they have no callback to supply the
     * type.
     */
    public TigerJsonParser(TigerRequest<T> request, Type resultType) {
        super(request);
        this.resultType = resultType;
    }

    @Override
    public T parser(BufferedSource source) throws TigerHttpException {

        // This call sits outside the try, so any exception it throws is not rewrapped here.
        String stringResult = getWrapperResult(source);
        try {
            //首先判断请求是否是异步还是同步
            if(request.getRequestCallback() != null) {
                //异步请求方式从requestCallback中取Type
                resultType = request.getRequestCallback().getResultType();

                return Json.getGson().fromJson(stringResult, resultType);
            } else {
                //同步请求要求resultType不能为null,否则抛异常
                if(resultType == null) {
                    throw new TigerHttpException(ExceptionStatusCode.STATUS_REQUEST_ERROR_PARAMS, "synchronous request must be set resultType");
                }
                //接下来处理转型
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(stringResult);
                List<T> list=null;
                // A top-level array is decoded element by element, with resultType as the element
                // type. For example, [{..},{..}] with resultType User returns an ArrayList of two
                // Users cast to T, so the caller gets a List rather than a single object.
                if (jsonElement.isJsonArray()) {
                    list = new ArrayList<T>();
                    JsonArray array = jsonElement.getAsJsonArray();
                    for (JsonElement json : array) {
                        list.add((T)Json.getGson().fromJson(json, resultType));
                    }
                    return (T)list;
                } else {
                    return Json.getGson().fromJson(jsonElement, resultType);

                }
            }
        } catch (Exception e) {
            // A TigerHttpException passes through unchanged. Anything else, including Gson syntax
            // errors, is rethrown with STATUS_UNKNOWN and the original message.
            if(e instanceof TigerHttpException) {
                throw (TigerHttpException)e;
            } else {
                throw new TigerHttpException(ExceptionStatusCode.STATUS_UNKNOWN, e.getMessage());
            }
        }
    }
}
