/*
 * Base activity that, only while resumed, listens on the app-local broadcast bus for one
 * UI-control action and turns each broadcast into a callback. onResume creates and registers a
 * fresh receiver, and onPause unregisters it, so commands sent while paused are not delivered. The
 * receiver reads the string TYPE_EXTRA, maps it to an internal type code, then reads the extras
 * that type needs and calls one of the empty hook methods. Subclasses override those hooks to act
 * on item selection, grid coordinates, play requests or paging.
 */
package com.baidu.duer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.duer.common.util.Logs;

public class UiActivity extends AppCompatActivity {

    private static final String TAG = "UiActivity";
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set true in onResume and false in onPause; the code here does not read it.
     */
    public boolean isResume;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Unregisters the receiver built by the matching onResume; because a new one is built on
        // each resume, the instance removed here is always the latest one registered.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logs.i(TAG, "UiActivity onResume");
        isResume = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        // A new receiver per resume pairs one-to-one with the unregister in onPause.
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(UiActivity.this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Hook for a single item index, empty here; the receiver calls it only when the index is not
     * -1.
     */
    public void onReceiveIndex(int index) {

    }

    /**
     * Called when at least one of row and col was supplied, so the other may still be -1 and an
     * override must check both.
     */
    public void onReceiveIndex(int row, int col) {
    }

    /**
     * Receives paging commands: -1001 for next page, -1002 for previous page, otherwise the
     * GotoPage index, or -3 when that extra is missing.
     */
    public void onReceivePages(int index) {
    }

    /**
     * Called for ClickLink only when PLAY_EXTRA equals UI_ITEM_PLAY; the index is not checked on
     * this path and may be -1.
     */
    public void onReceivePlayMode(int index, String play) {
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String intentType = intent.getStringExtra("TYPE_EXTRA");
            if (intentType == null) {
                return;
            }
            // Two-step dispatch: an unknown TYPE_EXTRA keeps -1 and reaches the second switch's
            // default, so it is ignored.
            int type = -1;
            switch (intentType) {
                case "GotoItem":
                    type = 0;
                    break;
                case "columnRow":
                    type = 1;
                    break;
                case "ClickLink":
                    type = 2;
                    break;
                case "NextPage":
                    type = 3;
                    break;
                case "PreviousPage":
                    type = 4;
                    break;
                case "GotoPage":
                    type = 5;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0://"GotoItem"
                    int iGoto = intent.getIntExtra("INDEX_EXTRA", -1);
                    if (iGoto != -1) {
                        onReceiveIndex(iGoto);
                    }
                    Log.i(TAG, "gotoItem = " + iGoto);
                    break;
                case 1://"columnRow"
                    int row = intent.getIntExtra("ROW_INDEX_EXTRA", -1);
                    int col = intent.getIntExtra("COL_INDEX_EXTRA", -1);
                    // The test uses OR, so an intent with row 2 and no column still calls
                    // onReceiveIndex(2, -1).
                    if (row != -1 || col != -1) {
                        onReceiveIndex(row, col);
                    }
                    break;
                case 2://"ClickLink"
                    int baseActivity_index = intent.getIntExtra("INDEX_EXTRA", -1);
                    String play = intent.getStringExtra("PLAY_EXTRA");
                    // click item play
                    if (!TextUtils.isEmpty(play) && play.equals("UI_ITEM_PLAY")) {
                        onReceivePlayMode(baseActivity_index, play);
                        Log.i(TAG, "clicklink # mode with play :" + baseActivity_index);
                        return;
                    }
                    if (baseActivity_index != -1) {
                        onReceiveIndex(baseActivity_index);
                    }
                    Log.e(TAG, "baseActivity_index=" + baseActivity_index + ";play=" + play);
                    break;
                case 3://"NextPage"
                    onReceivePages(-1001);
                    break;
                case 4://"PreviousPage"
                    onReceivePages(-1002);
                    break;
                case 5://"GotoPage"
                    // Defaulting to -3 keeps a missing index apart from the -1001 and -1002 next
                    // and previous codes.
                    int index = intent.getIntExtra("INDEX_EXTRA", -3);
                    onReceivePages(index);
                    break;
                default:
                    break;
            }
        }
    }
}
