/*
 * Manages the input-method choice and the pointer speed. getInputMethodList reads the installed
 * input methods and the current default from Settings.Secure, hides the LatinIME entry, and
 * records both its raw index and the default's visible position. setDefaultInputMethod and
 * startIMESetting index into the list cached by that call, so getInputMethodList must run first.
 * Pointer speed is mapped between a 0 to 14 UI scale and the platform's -7 to 7 range.
 */
package com.bellatra.tv.tvmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.hardware.input.InputSettings;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class InputDeviceManager {
	
	public static final String TAG = "InputDeviceManager";
	/**
	 * RANGE equals MAXSPEED, so in the speed conversions the multiply and divide cancel and only
	 * the offset of 7 has an effect.
	 */
	private static final int RANGE = 14;
	
	/**
	 * Created on the first getInstance call. Later calls return it unchanged and ignore the
	 * Context they pass.
	 */
	private static InputDeviceManager instance;

	private Context mContext;
	/**
	 * Position of the current default within the list returned by getInputMethodList, or -1 when
	 * no entry matched.
	 */
	private int mDefaultInputMethod;
	/**
	 * Raw index of the hidden LatinIME entry in mInputMethodProperties, or 255 when it is absent,
	 * so that normal visible indexes are never shifted.
	 */
	private int mRemoveInputMethod;
	
	private InputManager mIm;
	private InputMethodManager mImm;
	/**
	 * Full, unfiltered list cached by getInputMethodList and read by index in
	 * setDefaultInputMethod and startIMESetting.
	 */
	private List<InputMethodInfo> mInputMethodProperties;
	private String mLastInputMethodId;
	
	public static final int MAXSPEED = RANGE;
	
	@SuppressLint("InlinedApi")
	public InputDeviceManager(Context context){
		mContext = context;
		mIm = (InputManager) mContext.getSystemService(Context.INPUT_SERVICE);
		mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	public static InputDeviceManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new InputDeviceManager(mContext);
        }
        return instance;
    }
	
	public int getDefaultInputMethod() {
		return mDefaultInputMethod;
	}
	
	public List<String> getInputMethodList(){
		List<String> ret = new ArrayList<String>();
		mInputMethodProperties = mImm.getInputMethodList();
		mLastInputMethodId = Settings.Secure.getString(
				mContext.getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD);
		// A stored LatinIME default is matched as PinyinIME, since the LatinIME entry is never
		// shown.
		if(mLastInputMethodId.equals("com.android.inputmethod.latin/.LatinIME")){
			mLastInputMethodId = "com.android.inputmethod.pinyin/.PinyinIME";
		}
		
		// Reset before each scan so that stale positions from an earlier call do not survive.
		mDefaultInputMethod = -1;
		mRemoveInputMethod = 255;
		
		int count = (mInputMethodProperties == null) ? 0 : mInputMethodProperties
                .size();
		CharSequence label;
		for (int i = 0; i < count; i++) {
			InputMethodInfo property = mInputMethodProperties.get(i);
			String imiId = property.getId();
			
			if (imiId != null && imiId.equals(mLastInputMethodId)) {
				// This is the position in the returned list, which skips a hidden LatinIME entry.
				mDefaultInputMethod = ret.size();
			}
			
			label = property.loadLabel(mContext.getPackageManager());
			// Only LatinIME is hidden: its raw index is recorded, and its label is not added to
			// the returned list.
			if(imiId.equals("com.android.inputmethod.latin/.LatinIME") ){
				mRemoveInputMethod = i;
			}else{
				ret.add(label.toString());
				Log.d(TAG, "getInputMethodList: " + label);
			}
		}
		Log.d(TAG, "getDefaultInputMethod: " + mDefaultInputMethod);
		return ret;
	}
	
	public int getPointerSpeed(){
		int speed = InputSettings.getPointerSpeed(mContext);
		// Maps the platform speed -7 to 7 onto 0 to 14, so -7 gives 0, 0 gives 7 and 7 gives 14.
		return (speed + 7) * MAXSPEED / RANGE;
	}
	
	public boolean setDefaultInputMethod(int index){
		// the removed LatinIME entry is not in the visible list, so shift the index past it
		if(index >= mRemoveInputMethod){
			// With LatinIME at raw index 1, visible index 1 becomes raw 2, while visible 0 stays
			// raw 0.
			index = index + 1;
		}
		String mLastInputMethodId = mInputMethodProperties.get(index).getId();
		if (mLastInputMethodId != null) {
			// Converts back to the visible position, so getDefaultInputMethod keeps matching the
			// list shown to the user.
			mDefaultInputMethod = index > mRemoveInputMethod ? index - 1 : index;
			// Stores the new default in Settings.Secure, then broadcasts the custom
			// DEFAULT_INPUT_METHOD_CHANGED action for any listeners.
			Settings.Secure.putString(mContext.getContentResolver(),
					Settings.Secure.DEFAULT_INPUT_METHOD, mLastInputMethodId);
			Intent intent = new Intent("DEFAULT_INPUT_METHOD_CHANGED");
			mContext.sendBroadcast(intent);
			Log.d(TAG, "sendBroadcast: DEFAULT_INPUT_METHOD_CHANGED");
			return true;
		}else{
			return false;
		}
	}
	
	public void setGoogleInputMethod(){
		mLastInputMethodId = Settings.Secure.getString(
				mContext.getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD);
		// Only a LatinIME default is rewritten, to PinyinIME. Any other setting is left alone and
		// no broadcast is sent.
		if(mLastInputMethodId.equals("com.android.inputmethod.latin/.LatinIME") ){
			Settings.Secure.putString(mContext.getContentResolver(), 
					Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.pinyin/.PinyinIME");
			Intent intent = new Intent("DEFAULT_INPUT_METHOD_CHANGED");
	        mContext.sendBroadcast(intent);
		}
	}
	
	public void setPointerSpeed(int speed){
		// Inverse of getPointerSpeed: UI 0 gives -7 and UI 14 gives 7.
		speed = speed  * MAXSPEED / RANGE - 7;
		InputSettings.setPointerSpeed(mContext, speed);
	}
	
	public boolean startIMESetting(int index){
		// index is a position in the full list cached by getInputMethodList.
		InputMethodInfo imi = mInputMethodProperties.get(index);
        String mSettingsActivityName = imi.getSettingsActivity();
        if (mSettingsActivityName != null) {
            
            String cls = imi.getSettingsActivity();
            // A bare activity name gets the package prepared with a slash. For example, package
            // com.example.ime and activity com.example.ime.Setup give
            // com.example.ime/com.example.ime.Setup.
            if (cls.lastIndexOf("/") < 0) {
                cls = imi.getPackageName() + "/" + cls;
            }
            Log.d(TAG,
                    "settingsActivity, " + cls);
            String pkg = cls.substring(0, cls.lastIndexOf("."));
            int slashPos = cls.indexOf("/");
            // Splitting at the slash replaces the dot-based package guess above with the exact
            // package, and leaves only the class name in cls.
            if (slashPos > 0) {
                pkg = cls.substring(0, slashPos);
                cls = cls.substring(slashPos + 1);
            }
            if (cls.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName(pkg, cls);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return true;
            }
        }
        return false;
	}
	
	public void tryPointerSpeed(int speed){
		speed = speed * MAXSPEED / RANGE - 7;
		// Uses the same mapping as setPointerSpeed, but applies the speed through
		// InputManager.tryPointerSpeed rather than InputSettings.
		mIm.tryPointerSpeed(speed);
	}
}
