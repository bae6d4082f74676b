// Stand-in for androidx.media.session.MediaButtonReceiver: only its log tag is read.
package androidx.media.session;

public class MediaButtonReceiver {

    public static final String TAG = "MediaButtonReceiver";
}
