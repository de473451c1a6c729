/*
 * Keeps the running Application in a static field so any code can reach it and use it as a
 * Context; both getters return null until onCreate has run.
 */
package dev.video.editor.application;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
