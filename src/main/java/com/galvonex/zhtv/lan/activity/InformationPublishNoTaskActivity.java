/*
 * Shows a fixed layout when there is no play task, reports its location label on every resume, and
 * swallows the Back key.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.KeyEvent;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;

/**
 * @Description 信发无播放任务Activity
 **/
public class InformationPublishNoTaskActivity extends BaseActivity {

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_information_publish_no_task;
  }

  @Override
  public void init() {
    // Stored globally and read back in onResume().
    MyApp.LOCATION = "信发无播放任务";
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //屏蔽返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Returning true consumes Back, so this screen cannot be left with it; other keys go to the
      // base class.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    reportLocation(MyApp.LOCATION, false, false);
  }

}
