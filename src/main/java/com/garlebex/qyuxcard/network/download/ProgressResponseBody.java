/*
 * Wraps an OkHttp response body so that each read of it posts a FileLoadEvent on RxBus carrying
 * the total length and the bytes read so far, which FileCallBack turns into progress() calls.
 * Length and content type are passed through from the wrapped body.
 */
package com.garlebex.qyuxcard.network.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private static final String TAG = ProgressResponseBody.class.getSimpleName();
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // One running total per wrapped source; since source() caches its result, there is one
            // counter per body.
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which adds nothing, so the last event repeats
                // the final total.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                // contentLength() is -1 when the server sends no length, and that value is posted
                // unchanged.
                RxBus.getInstance().post(new FileLoadEvent(contentLength(), totalBytesRead));
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching makes repeated source() calls share one counting source instead of starting a
        // new count each time.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

}
