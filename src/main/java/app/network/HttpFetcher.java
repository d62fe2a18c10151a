/*
 * Opens a GET connection to the URL and connects before returning. It wraps the connection in an
 * HttpResponse, which the caller must close.
 */
package app.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher implements NetworkFetcher {

    @Override
    public HttpResponse openConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpResponse(httpURLConnection);
    }
}
