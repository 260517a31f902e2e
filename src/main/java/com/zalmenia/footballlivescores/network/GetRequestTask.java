/*
 * Runs a GET on RequestTask's background thread. It appends params as a URL-encoded query string,
 * sets 30-second connect and read timeouts, and reads the body as UTF-8. The outcome is left in
 * the fields responseBody and errorCode, which deliverResult hands to the callback; the method's
 * own return value is always null.
 */
package com.zalmenia.footballlivescores.network;

import android.content.Context;

import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class GetRequestTask extends RequestTask {
    public GetRequestTask(Context context, RequestCallback callback, List params, boolean showProgress) {
        super(context, callback, params, showProgress);
    }


    @Override
    protected String performRequest(String url) {
        try {
            this.url = url;
            BasicHttpParams httpParams = new BasicHttpParams();
            String suffix = "";
            String paramName = null;
            String paramValue = null;
            // Pairs are joined in list order: name "a" with value "x y" and name "b" with value
            // "1" give "?a=x+y&b=1", because URLEncoder turns a space into a plus and only the
            // first pair follows the "?" without "&".
            if (params.isEmpty() == false) {
                suffix += "?";
                for (Object object : params) {
                    NameValuePair pair = (NameValuePair) object;
                    paramName = pair.getName();
                    paramValue = URLEncoder.encode(pair.getValue(), "UTF-8");
                    String namePlusParam = paramName + "=" + paramValue;
                    if (suffix.length() > 1) {
                        suffix += "&" + namePlusParam;
                    } else {
                        suffix += namePlusParam;
                    }
                }
            }
            int timeoutConnection = 30000;
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
            int timeoutSocket = 30000;
            HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
            url += suffix;
            // this.url still holds the URL without the query, which is enough for createHttpClient
            // to choose HTTPS or plain HTTP by its prefix.
            HttpClient httpClient = createHttpClient(this.url, httpParams);
            HttpGet httpGet = new HttpGet(url);
            HttpResponse executeRequest = httpClient.execute(httpGet);
            HttpEntity entity = executeRequest.getEntity();
            responseBody = EntityUtils.toString(entity, "UTF-8");
            errorCode = 0;
        } catch (Exception e) {
            // 2: request failed
            errorCode = 2;
            e.printStackTrace();
        }
        return null;
    }
}
