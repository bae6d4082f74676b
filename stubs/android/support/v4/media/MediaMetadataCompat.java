// Stand-in for android.support.v4.media.MediaMetadataCompat: metadata bundle and its key types.
package android.support.v4.media;

import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.ArrayMap;

public final class MediaMetadataCompat {
    // Key -> value type: 0 long, 1 text, 2 bitmap, 3 rating.
    public static final ArrayMap METADATA_KEYS_TYPE = new ArrayMap();

    public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = new Parcelable.Creator<MediaMetadataCompat>() {
        @Override
        public MediaMetadataCompat createFromParcel(Parcel in) {
            return new MediaMetadataCompat(in.readBundle(MediaMetadataCompat.class.getClassLoader()));
        }

        @Override
        public MediaMetadataCompat[] newArray(int size) {
            return new MediaMetadataCompat[size];
        }
    };

    public final Bundle bundle;
    public MediaMetadata metadataFwk;

    /**
     * Keeps the caller's bundle itself, where the library stores a copy.
     */
    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = bundle;
    }
}
