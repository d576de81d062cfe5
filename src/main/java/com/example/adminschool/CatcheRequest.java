/*
 * Wraps a Volley request so the parsed result is the raw NetworkResponse itself, with status,
 * headers and body bytes untouched. Volley runs parseNetworkResponse off the main thread, then
 * calls deliverResponse on the main thread, which hands the response to the listener given at
 * construction.
 */
package com.example.adminschool;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class CatcheRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> mListener;

    public CatcheRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // the raw response goes to Volley's cache, for as long as the server's headers allow
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
