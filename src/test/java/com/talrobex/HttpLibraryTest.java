/*
 * Exercises the bundled HTTP library directly. Asynchronous requests go through TigerOkHttp, and
 * each callback appends to a shared event list so the order of calls can be asserted. The JSON
 * parser is also run synchronously on in-memory bodies. send re-initialises the library on every
 * call and waits for one more "after" event, so several requests can be chained on one list.
 * Parser cases cover array versus object bodies, a missing bean type, a type mismatch, and the
 * flag/result wrapper.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.TigerOkHttp;
import cn.calvafen.net.http.config.TigerHttpConfig;
import cn.calvafen.net.http.exeception.ExceptionStatusCode;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.parser.TigerJsonParser;
import cn.calvafen.net.http.request.TigerRequest;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpLibraryTest extends AppTestBase {

    /** The update check's answer, as a bean. */
    public static class Answer {
        /**
         * Field names match the JSON keys the parser fills; a body lacking a key leaves that field
         * at its default.
         */
        int state;
        String url;
    }

    /**
     * Counts the "after" events before sending, so the wait ends only when this request completes,
     * even if the list already holds earlier ones; in the failure test the second call starts at
     * one and waits for two.
     */
    private static List<String> send(String url, RequestCallback<?> callback, List<String> events) {
        TigerOkHttp.init(new TigerHttpConfig(RuntimeEnvironment.getApplication()));
        TigerRequest request = new TigerRequest(url);
        request.setRequestCallback(callback);
        int done = java.util.Collections.frequency(events, "after");
        TigerOkHttp.getAsync(request);
        waitFor(() -> java.util.Collections.frequency(events, "after") > done);
        return events;
    }

    /**
     * Parses a UTF-8 body held in an okio Buffer; the result is a List of beans for a JSON array
     * and a single bean for an object, hence the Object return type.
     */
    private static Object parse(String body, Class<?> type) throws TigerHttpException {
        return new TigerJsonParser<Object>(new TigerRequest<Object>("http://203.0.113.10:8089/"), type)
                .parser(new Buffer().writeUtf8(body));
    }

    /**
     * Returns the exception's status code, and fails the test if parsing succeeds.
     */
    private static int failure(String body, Class<?> type) {
        try {
            parse(body, type);
        } catch (TigerHttpException e) {
            return e.getCode();
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void asyncRequestArrivesAsTheCallbacksBeanOnTheMainThread() {
        List<String> events = new ArrayList<>();
        // The result reaches onSuccess typed as the callback's parameter, here a list of Answer,
        // and the first element's fields are recorded.
        send("http://203.0.113.10:8089/njzx/ZDGX.do?num=0.9", new RequestCallback<List<Answer>>() {
            public void onPreExecute() { events.add("pre"); }
            public void onSuccess(List<Answer> result) {
                events.add("success " + result.get(0).state + " " + result.get(0).url);
            }
            public void onFailure(TigerHttpException e) { fail(e.getMessage()); }
            public void onAfterExecute() { events.add("after"); }
        }, events);
        // The exact order shows onPreExecute before the result and onAfterExecute last, all
        // recorded into one list without any locking.
        assertEquals("[pre, success 0 http://203.0.113.10:8089/upload/app/huiwu.apk, after]", events.toString());
    }

    @Test
    public void failedRequestsReachOnFailureWithTheirCode() {
        List<String> events = new ArrayList<>();
        // This callback overrides no onPreExecute, so only failure and "after" entries are
        // recorded.
        RequestCallback<Answer> callback = new RequestCallback<Answer>() {
            public void onSuccess(Answer result) { events.add("success"); }
            public void onFailure(TigerHttpException e) { events.add("code " + e.getCode()); }
            public void onAfterExecute() { events.add("after"); }
        };
        // A missing file on the reachable server gives STATUS_REQUEST_FAILED, while the request to
        // port 1 on the same host fails at the connection and gives STATUS_REQUEST_IO_ERROR.
        send("http://203.0.113.10:8089/upload/none.txt", callback, events);
        send("http://203.0.113.10:1/", callback, events);
        assertEquals("[code " + ExceptionStatusCode.STATUS_REQUEST_FAILED + ", after, code "
                + ExceptionStatusCode.STATUS_REQUEST_IO_ERROR + ", after]", events.toString());
    }

    @Test
    public void synchronousParserGivesAListForAnArrayAndOneBeanForAnObject() throws Exception {
        List<?> list = (List<?>) parse("[{\"state\":1,\"url\":\"a\"},{\"state\":0,\"url\":\"b\"}]", Answer.class);
        assertEquals(2, list.size());
        assertEquals("b", ((Answer) list.get(1)).url);
        assertEquals(1, ((Answer) parse("{\"state\":1}", Answer.class)).state);
        // A null target type is rejected as bad parameters; a string where the int field expects a
        // number surfaces as STATUS_UNKNOWN.
        assertEquals(ExceptionStatusCode.STATUS_REQUEST_ERROR_PARAMS, failure("{\"state\":1}", null));
        assertEquals(ExceptionStatusCode.STATUS_UNKNOWN, failure("{\"state\":\"x\"}", Answer.class));
    }

    @Test
    public void wrappedAnswersAreUnwrappedOrGiveTheirError() throws Exception {
        // With flag 1 the parser returns the bean built from "result"; with flag 0 it throws
        // STATUS_RESULT_EXIST_ERRORINFO, carrying the "error" text as the message.
        assertEquals(2, ((Answer) parse("{\"flag\":1,\"result\":{\"state\":2}}", Answer.class)).state);
        try {
            parse("{\"flag\":0,\"error\":\"无权访问\"}", Answer.class);
            fail();
        } catch (TigerHttpException e) {
            assertEquals(ExceptionStatusCode.STATUS_RESULT_EXIST_ERRORINFO, e.getCode());
            assertEquals("无权访问", e.getMessage());
        }
    }
}
