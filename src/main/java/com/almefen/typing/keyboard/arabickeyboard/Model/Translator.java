package com.almefen.typing.keyboard.arabickeyboard.Model;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's call to the online translation service: one GET request in the translate_a/single
 * protocol (client=gtx, dt=t), whose reply is a JSON array whose first item lists the translated
 * segments. The service address comes from the system property "translator.base.url" and is the
 * public Google endpoint unless that is set.
 */
public final class Translator {
    public static final String BASE_URL_PROPERTY = "translator.base.url";
    public static final String DEFAULT_BASE_URL = "https://translate.googleapis.com/translate_a/single";
    private static final int TIMEOUT_MS = 15000;

    private Translator() {
    }

    /**
     * Translates text from sourceCode to destCode. Returns null when the request fails or the
     * reply cannot be read, so callers report "failed to translate".
     */
    public static String translate(String text, String sourceCode, String destCode) {
        HttpURLConnection connection = null;
        try {
            // The property is read on every call, so a change applies to the next request. Each
            // parameter is URL-encoded as UTF-8; text "a b" is sent as q=a+b.
            String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
                    + "?client=gtx&sl=" + encode(sourceCode) + "&tl=" + encode(destCode) + "&dt=t&q=" + encode(text);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200 returns null without reading the reply body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return parseReply(readAll(connection.getInputStream()));
        } catch (IOException | JSONException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Joins the first element of every segment in the reply's first item, e.g.
     * [[["Hola. ","Hello. "],["Mundo","World"]],null,"en"] gives "Hola. Mundo".
     */
    private static String parseReply(String body) throws JSONException {
        JSONArray segments = new JSONArray(body).getJSONArray(0);
        StringBuilder translated = new StringBuilder();
        for (int i = 0; i < segments.length(); i++) {
            JSONArray segment = segments.optJSONArray(i);
            // A segment that is not an array, or whose first element is null, is skipped without
            // failing the rest.
            if (segment != null && !segment.isNull(0)) {
                translated.append(segment.getString(0));
            }
        }
        return translated.toString();
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String readAll(InputStream in) throws IOException {
        // The stream is closed after it is fully read, and also when a read throws.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoded as UTF-8 whatever charset the response headers name.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
