// Stand-in for an obfuscated rate-this-app prompt: each call is handed on to android-rate's AppRate.
package c.a.a;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;

public class a_2 {

    private final AppRate appRate;

    private a_2(AppRate appRate) {
        this.appRate = appRate;
    }

    public static a_2 a(Context context) {
        return new a_2(AppRate.with(context));
    }

    public static boolean b(Activity activity) {
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }

    public a_2 a(int installDays) {
        appRate.setInstallDays(installDays);
        return this;
    }

    public a_2 b(int launchTimes) {
        appRate.setLaunchTimes(launchTimes);
        return this;
    }

    public a_2 d(int remindInterval) {
        appRate.setRemindInterval(remindInterval);
        return this;
    }

    public a_2 d(boolean showLaterButton) {
        appRate.setShowLaterButton(showLaterButton);
        return this;
    }

    public a_2 e(boolean debug) {
        appRate.setDebug(debug);
        return this;
    }

    public a_2 c(boolean showNeverButton) {
        appRate.setShowNeverButton(showNeverButton);
        return this;
    }

    public void d() {
        appRate.monitor();
    }

}
