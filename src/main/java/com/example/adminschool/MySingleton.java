/*
 * Holds one process-wide Volley RequestQueue, built lazily from the application context. Every
 * caller of getInstance shares this queue and its cache, and requests reach it through
 * addToRequestQueue.
 */
package com.example.adminschool;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleton {
    private static MySingleton instance;
    private RequestQueue requestQueue;
    private final Context ctx;

    private MySingleton(Context context) {
        ctx = context.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances. The context passed
     * on any later call is ignored.
     */
    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // the application context keeps the queue from leaking an activity
            requestQueue = Volley.newRequestQueue(ctx);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
