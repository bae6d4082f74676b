/*
 * Returns a device UUID, and is synchronized so that concurrent callers do not derive it at the
 * same time.
 */
package helper;

import com.github.catvod.utils.b_2;

import device.DeviceUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DataSourceUtil {

    public static synchronized String deviceUuid() {
        String uuid = b_2.m("device_uuid", "");
        if (uuid.isEmpty()) {
            String id = DeviceUtil.getDeviceId();
            // A non-empty Android ID gives a name-based UUID that is the same each time for that
            // ID; otherwise the UUID is random.
            uuid = (id.isEmpty() ? UUID.randomUUID() : UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8))).toString();
            b_2.u(uuid, "device_uuid");
        }
        return uuid;
    }
}
