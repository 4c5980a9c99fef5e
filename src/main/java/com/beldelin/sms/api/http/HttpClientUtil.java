/*
 * Sends form-encoded POST requests and returns the response body as text. The single-map overload
 * wraps its map in a one-element list and hands it to the list version, which flattens all entries
 * into one parameter list, encodes it in the given charset, and decodes the body in that same
 * charset.
 */
package com.beldelin.sms.api.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpClientUtil {

    /**
     * For example, a map with content=ok becomes a one-map list and gives the request body
     * content=ok.
     */
    public static String doPost(String url, Map<String, String> map, String charset) {
        return doPost(url, Collections.singletonList(map), charset);
    }

    /**
     * Posts every map's entries, in order, as one form; null when the call fails or has no body.
     */
    public static String doPost(String url, List<Map<String, String>> listMap, String charset) {
        // A list, not a map, collects the pairs, so a key repeated across maps is sent as repeated
        // parameters.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map<String, String> map : listMap) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        // A new client is created per call and closed by try-with-resources, so calls share no
        // connection.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, charset));
            HttpEntity entity = client.execute(post).getEntity();
            // Any HTTP status code is accepted; only the body is read.
            return entity == null ? null : EntityUtils.toString(entity, charset);
        } catch (IOException e) {
            // Connection and read failures are printed and turned into null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

}
