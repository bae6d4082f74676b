/*
 * Builds broadcasts aimed at this receiver for a given action and forwards each received action
 * string to the default EventBus.
 */
package com.tornerix.android.tv.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class ActionReceiver extends BroadcastReceiver {

    public static PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, ActionReceiver.class).setAction(action);
        // Request code 0 for every action; intents that differ only in action still give distinct
        // PendingIntents.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(intent.getAction());
    }
}
