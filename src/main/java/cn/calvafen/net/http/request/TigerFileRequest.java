/*
 * Downloads url to a file by replacing the default JSON parser with one that streams the whole
 * body into path and returns that File. TigerOkHttp's onSuccess therefore receives the saved file.
 */
package cn.calvafen.net.http.request;

import cn.calvafen.net.http.exeception.ExceptionStatusCode;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.parser.TigerParser;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * A download: the body is written to path, and the result is that file.
 */
public class TigerFileRequest extends TigerRequest<File> {

    public TigerFileRequest(String url, final String path) {
        super(url);
        this.parser = new TigerParser<File>(this) {
            @Override
            public File parser(BufferedSource source) throws TigerHttpException {
                File file = new File(path);
                // Parent directories are created first; the result of mkdirs is not checked, so
                // any failure surfaces as an IOException when the sink opens.
                file.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(source);
                } catch (IOException e) {
                    throw new TigerHttpException(ExceptionStatusCode.STATUS_REQUEST_IO_ERROR, e.getMessage());
                }
                return file;
            }
        };
    }
}
