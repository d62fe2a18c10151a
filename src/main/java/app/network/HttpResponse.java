/*
 * Wraps an open HttpURLConnection so callers can close it through Closeable and turn a non-2xx
 * response into readable error text.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpResponse implements Closeable {
    public final HttpURLConnection connection;

    @Override public void close() {
        // Closing disconnects the whole connection rather than only closing a stream.
        connection.disconnect();
    }

    public HttpResponse(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    public String readErrorBody() {
        HttpURLConnection httpURLConnection = connection;
        try {
            // Any 2xx code yields null. If reading the code fails here, the method continues and
            // builds the error text anyway.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            // The header reads the response code again. If that throws IOException, the catch
            // below logs it and returns its message.
            StringBuilder error = new StringBuilder().append(
                    "Unable to fetch " + httpURLConnection.getURL() +
                            ". Failed with " + httpURLConnection.getResponseCode() + "\n");
            InputStream errorStream = httpURLConnection.getErrorStream();
            // With no error body, only the header is returned, for example Unable to fetch
            // followed by the URL, then Failed with 404 and a newline.
            if (errorStream == null) {
                return error.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder errorReader = new StringBuilder();

            try {
                String tag;
                while ((tag = reader.readLine()) != null) {
                    // Each body line gets its newline back. Failures while closing the reader are
                    // ignored.
                    errorReader.append(tag).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            return error + errorReader.toString();
        } catch (IOException e) {
            Logger.warn("get error failed ", e);
            return e.getMessage();
        }
    }
}
