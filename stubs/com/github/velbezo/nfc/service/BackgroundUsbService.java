// Stand-in for the BackgroundUsbService of the app maker's external-NFC-reader library (not published),
// written from its callers. A device stand-in: it runs as the foreground service the callers start
// (notification title/icon from "title_extra"/"icon_extra", "updateAction" refreshes it, "stopAction"
// ends it) and tells NfcService's started/stopped actions, but no USB reader is looked for and no tag
// is ever read.
package com.github.velbezo.nfc.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import com.github.velbezo.nfc.NfcService;

public class BackgroundUsbService extends Service {

    private static final String CHANNEL_ID = "external_nfc_reader";
    private static final int NOTIFICATION_ID = 0x4e4643;

    @Override
    public void onCreate() {
        super.onCreate();
        sendBroadcast(new Intent(NfcService.ACTION_SERVICE_STARTED).setPackage(getPackageName()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "stopAction".equals(intent.getAction())) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(NOTIFICATION_ID, buildNotification(intent));
        return START_STICKY;
    }

    private Notification buildNotification(Intent intent) {
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(label).build());
        String title = intent != null ? intent.getStringExtra("title_extra") : null;
        int icon = intent != null ? intent.getIntExtra("icon_extra", 0) : 0;
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title != null ? title : label)
                .setSmallIcon(icon != 0 ? icon : getApplicationInfo().icon)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        sendBroadcast(new Intent(NfcService.ACTION_SERVICE_STOPPED).setPackage(getPackageName()));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
