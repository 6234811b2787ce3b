package com.cfmmc.app.cfmmckh.common;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the CFMMC account-opening SDK (not served by any registry). getCfmmcUrl GETs
 * {@code <base>/api/cfmmc/getUrl.do?brokerId=<id>} on a new thread without a Looper, base being the
 * system property {@code cfmmc.url} or else the host given, and answers on that thread with the
 * JSON object as a map (keys such as "flag" and "url"), or fail(message) on any error.
 */
public class ManagerUtil {

    public static void getCfmmcUrl(final String host, final String brokerId, final HttpCallback callback) {
        new Thread(() -> {
            Map<String, Object> info;
            try {
                info = fetch(host, brokerId);
            } catch (Exception e) {
                callback.fail(e.getMessage() != null ? e.getMessage() : e.toString());
                return;
            }
            callback.success(info);
        }).start();
    }

    /** The SDK reloads its page when the app comes back to the foreground; there is none here. */
    public static void reloadPage() {
    }

    private static Map<String, Object> fetch(String host, String brokerId) throws Exception {
        String base = System.getProperty("cfmmc.url", host);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        URL url = new URL(base + "/api/cfmmc/getUrl.do?brokerId=" + URLEncoder.encode(brokerId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, Object> info = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                info.put(key, value == JSONObject.NULL ? null : value);
            }
            return info;
        } finally {
            connection.disconnect();
        }
    }
}
