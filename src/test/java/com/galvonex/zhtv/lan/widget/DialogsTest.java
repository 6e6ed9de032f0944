/*
 * Builds each dialog on a plain resumed Activity and records its button callbacks into a single
 * list. SimpleDialog passes back the BtnType of the pressed button, and the confirm dialog from
 * DialogHelper calls its first listener on the positive button. LoadingDialog is only shown and
 * dismissed. Because all callbacks go into one list, its order checks both which callback fired
 * and when.
 */
package com.galvonex.zhtv.lan.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's dialogs: a message with buttons that call back, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Test
    public void simpleDialogAndDialogHelperCallBackAndLoadingDialogShowsAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> clicks = new ArrayList<>();

        SimpleDialog dialog = SimpleDialog.builder(activity, "Exit?", "Cancel", "OK",
                (d, type) -> clicks.add(type));
        dialog.show();
        assertEquals("Exit?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Right is clicked before left, and the list must hold RIGHT then LEFT. This shows each
        // click reports its own button's type, in click order.
        dialog.findViewById(R.id.bt_right).performClick();
        dialog.findViewById(R.id.bt_left).performClick();
        assertEquals(List.of(YiBaseDialog.BtnType.RIGHT, YiBaseDialog.BtnType.LEFT), clicks);

        AlertDialog confirm = DialogHelper.getConfirmDialog(activity, "Delete?", "Yes", "No",
                (d, which) -> clicks.add("yes"), (d, which) -> clicks.add("no")).show();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a message on the main looper, so the looper
        // is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the first entry after the two SimpleDialog clicks. "yes" there means the
        // positive button fired the first listener, not the second.
        assertEquals("yes", clicks.get(2));

        LoadingDialog loading = new LoadingDialog(activity);
        loading.setLoadingMsg("Loading");
        loading.show();
        assertTrue(loading.isShowing());
        loading.dismiss();
        assertFalse(loading.isShowing());
    }
}
