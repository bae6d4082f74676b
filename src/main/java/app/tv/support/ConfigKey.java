/*
 * Immutable key made of a string and two flags. Equality and hashing both use all three fields, so
 * equal keys hash alike.
 */
package app.tv.support;

import android.text.TextUtils;

public final class ConfigKey {
    public final String value;
    public final boolean primary;
    public final boolean secondary;

    public ConfigKey(String value, boolean primary, boolean secondary) {
        this.value = value;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != ConfigKey.class) {
            return false;
        }
        ConfigKey other = (ConfigKey) obj;
        // TextUtils.equals treats two null values as equal, so keys with null strings can still
        // match.
        if (!TextUtils.equals(this.value, other.value) || this.primary != other.primary || this.secondary != other.secondary) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined here
        // with the multiplier 31.
        return (com.google.android.material.datepicker.f_2.hashStep(31, 31, this.value) + (this.primary ? 1231 : 1237)) * 31 + (this.secondary ? 1231 : 1237);
    }
}
