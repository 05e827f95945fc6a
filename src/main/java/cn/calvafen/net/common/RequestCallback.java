/*
 * Base class for request callbacks. A subclass fixes T, and the constructor records that type so
 * that TigerJsonParser can decode the response into it. Optional hooks run before a request, after
 * it, and while it is loading.
 */
package cn.calvafen.net.common;

import cn.calvafen.net.http.exeception.TigerHttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class RequestCallback<T> {
    private Type claxx;

    /**
     * This requires the direct generic superclass of getClass() to be parameterized, as in new
     * RequestCallback<User>(){}; otherwise the cast throws ClassCastException.
     */
    public RequestCallback() {
        // 取子类声明的泛型参数作为结果类型
        claxx = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 请求执行之前调用
     */
    public void onPreExecute() {}
    /**
     * 请求结束之后调用,无论请求是否成功
     */
    public void onAfterExecute() {}
    /**
     * 请求回调接口成功时调用
     */
    public abstract void onSuccess(T result);

    /**
     * 请求回调接口失败时调用
     */
    public abstract void onFailure(TigerHttpException exception);

    /**
     * 请求中途调用,报告进度
     */
    public void onLoading(long total, long current) {}

    public Type getResultType() {
       return claxx;
    }
  }
