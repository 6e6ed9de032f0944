/*
 * Static view helpers for inflating layouts with or without a parent, reading the screen size in
 * pixels, and locking an EditText against long-press selection and the copy/paste menu.
 */
package com.baidu.duer.libs.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class ViewUtil {

    public static View newInstance(Context context, int layoutId) {
        // With a null root, the inflated view gets no parent LayoutParams, so layout_* attributes
        // on its root are ignored until it is added to a parent.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View newInstance(ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false builds LayoutParams from the parent but leaves
        // adding the view to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static int getWindowHeight(Context context) {
        if (context != null) {
            // The value comes from Resources.getSystem(), not from the given context, which is
            // only checked for null (null gives 0).
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            return dm.heightPixels;
        } else {
            return 0;
        }
    }

    public static int getWindowWidth(Context context) {
        if (context != null) {
            // Same rule as getWindowHeight, returning widthPixels instead.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            return dm.widthPixels;
        } else {
            return 0;
        }
    }

    /**
     * 设置EditText 禁止长按粘贴
     */
    public static void disableCopyAndPaste(EditText editText) {
        if(editText == null){
            return;
        }
        try {
            // Each step closes a separate route: the listener consumes long clicks, the two flags
            // turn off long-press and selection, and the callback returning false from
            // onCreateActionMode keeps the cut/copy/paste action mode from starting.
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                public void onDestroyActionMode(ActionMode mode) {
                }
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });

        }catch (Exception e){
            // Failures are printed and swallowed, so an exception midway can leave only the
            // earlier steps applied.
            e.printStackTrace();
        }
    }


}
