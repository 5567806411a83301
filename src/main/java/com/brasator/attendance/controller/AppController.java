/*
 * Application subclass that keeps itself in a static field and lends one shared Volley request
 * queue, built on first use.
 */
package com.brasator.attendance.controller;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application; holds the one Volley request queue of the app.
 */
public class AppController extends Application {

    private static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Created lazily from the application context; each request is tagged with the class name
        // so the group can be found by that tag.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setTag(TAG);
        mRequestQueue.add(req);
    }
}
