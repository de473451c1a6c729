/*
 * Sets the test device's reported ABI and surrounds FFmpeg's first creation so the app info flags
 * survive it; both activity test classes call prepare before building activities.
 */
package dev.video.editor.activity;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Readies Robolectric's device for FFmpeg's loader, which BaseActivity starts in every activity.
 */
final class ThisMachine {

    /**
     * Not instantiable; only the static helper is used.
     */
    private ThisMachine() {
    }

    /**
     * An os.arch of aarch64 gives arm64-v8a, and any other host is reported as x86_64.
     */
    static void prepare() {
        // Robolectric reports an armeabi-v7a CPU, whose check in the loader needs a device's native
        // library; this machine's own ABI lets the loader run.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI",
                "aarch64".equals(System.getProperty("os.arch")) ? "arm64-v8a" : "x86_64");
        // FFmpeg, made once per process, masks the app's ApplicationInfo flags down to
        // FLAG_DEBUGGABLE; Robolectric's package manager shares that object and would then start no
        // further activity, so the flags are put back.
        Application application = RuntimeEnvironment.getApplication();
        ApplicationInfo info = application.getApplicationInfo();
        // Saved before the getInstance call and written back right after it.
        int flags = info.flags;
        FFmpeg.getInstance(application);
        info.flags = flags;
    }

}
