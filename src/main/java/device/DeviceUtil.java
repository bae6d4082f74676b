/*
 * Reads ANDROID_ID through the App instance's content resolver and returns an empty string in
 * place of null.
 */
package device;

import android.provider.Settings;

import com.tornerix.android.tv.App;

public final class DeviceUtil {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
