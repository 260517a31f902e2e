/*
 * Base AsyncTask for one HTTP request. onPreExecute can show a loading dialog and call onStart,
 * doInBackground checks connectivity and calls performRequest, and onPostExecute passes errorCode
 * and responseBody to the callback and closes the dialog. Subclasses do the request by overriding
 * performRequest and filling responseBody and errorCode, because deliverResult reads those fields
 * rather than the returned string. Error codes are 0 for success, 1 for no network and 2 for a
 * failed request.
 */
package com.zalmenia.footballlivescores.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class RequestTask extends AsyncTask {

    protected Context context = null;
    protected RequestCallback callback = null;
    protected List params = null;
    protected String url = "";
    protected boolean showProgress = false;
    protected String responseBody = null;
    protected int errorCode = 0;
    protected boolean cancelled = false;
    protected String errorMessage = "";
    protected LoadingDialog progressDialog;

    public RequestTask(Context context, RequestCallback callback, List params, boolean showProgress) {
        super();
        this.context = context;
        this.callback = callback;
        this.params = params;
        this.showProgress = showProgress;
        // The dialog is created for every task, even when showProgress is false, and deliverResult
        // dismisses it either way.
        this.progressDialog = new LoadingDialog(context);
    }
    /**
     * Returns null and sets nothing; GetRequestTask overrides it.
     */
    protected String performRequest(String url){
        return null;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnected() ? activeNetwork.isAvailable() : false;
        } else {
            return false;
        }
    }

    /**
     * Only the first argument is used as the URL. Without a network the request is skipped,
     * errorCode becomes 1 and responseBody stays null.
     */
    protected String fetch(String... params) {
        String response = null;
        if (isNetworkAvailable(context)) {
            response = performRequest(params[0]);
        } else {
            // 1: no network connection
            errorCode = 1;
        }

        return response;
    }
    @SuppressLint("DefaultLocale")
    protected HttpClient createHttpClient(String url, HttpParams params) {
        HttpClient client = null;
        if (url.toLowerCase().startsWith("https")) {
            try {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty key store, which TlsSocketFactory hands to
                // its parent while it checks servers with its own system trust manager.
                ks.load(null, null);
                TlsSocketFactory sf = new TlsSocketFactory(ks);
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params, "UTF-8");

                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));

                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);

                client = new DefaultHttpClient(ccm, params);
            } catch (Exception e) {
                // If building the TLS factory fails, for instance when SystemTrustManager finds no
                // X509 trust manager, a default client is used instead.
                client = new DefaultHttpClient(params);
            }
        } else {
            client = new DefaultHttpClient(params);
        }
        return client;
    }
    protected void deliverResult(String response) {
        // The callback runs before the dialog is closed. An IllegalArgumentException from dismiss
        // is swallowed so that it cannot break delivery.
        callback.onResult(errorCode, responseBody);
        try {
            progressDialog.dismiss();
        }catch (IllegalArgumentException e){
            e.toString();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute(url) hands over an Object[], so the URL is cast on its own.
        return fetch((String) params[0]);
    }


    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onStart is tied to showProgress, so a task without the dialog never calls it.
        if (showProgress) {
            progressDialog.show();
            callback.onStart();
        }
    }

}
