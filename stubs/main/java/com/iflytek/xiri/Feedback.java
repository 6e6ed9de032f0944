// Stand-in for the Xiri TV voice SDK's Feedback (com.iflytek.xiri, not served; the TV's voice
// service is not on this device): begin() binds to the voice app that sent the command, feedback()
// sends it the text to speak/show as a broadcast.
package com.iflytek.xiri;

import android.content.Context;
import android.content.Intent;

public class Feedback {
    public static final String ACTION_FEEDBACK = "com.iflytek.xiri2.app.FEEDBACK";

    public String mPackageName;
    private final Context context;

    public Feedback(Context context) {
        this.context = context;
    }

    public void begin(Intent intent) {
        String pkg = intent.getStringExtra("pkgname");
        mPackageName = pkg != null ? pkg : intent.getPackage();
    }

    public void feedback(String text, int type) {
        if (mPackageName == null) {
            return;
        }
        Intent intent = new Intent(ACTION_FEEDBACK);
        intent.setPackage(mPackageName);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }
}
