package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;

import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabaseMgr;

/**
 * Setters accept any value and store nothing, so the getters do not reflect them.
 */
public class S3DImpl {
	private static S3DImpl threedMgrImpl = null;

	private S3DImpl(Context context) {
		
		System.out.println("===============S3DImpl Constructor called=====================");
	}
	
	/******************************************
	Function	:	createInstance
	Description	:	Create a new instance of the class with given context.
	Parameter	:	context - Context.
	Return		:	Instance of S3DImpl
	******************************************/
	protected static S3DImpl createInstance(Context context) {
		// Every call builds a new object and replaces the stored one; references taken earlier
		// keep their own state.
		threedMgrImpl = new S3DImpl(context);
		return threedMgrImpl;
	}
	private TpvTvDatabaseMgr databaseMgrImpl	= TpvTvDatabaseMgr.getInstance();
	

	private TpvTvDatabase.ThreeD_Video_MODE ThreeDSetting = null;
	
	private boolean LR_Flag;
	private boolean Flab_2Dto3D ;
	
	{
		ThreeDSetting = null;
		LR_Flag = false;
		Flab_2Dto3D = false;
	}
	/**
	 * Get display format for 3D.
	 * @return The index of display format.
	 */
    public int getDisplayFormat(){
    	return -1;
    }
    
    /**
	 * Set display format for 3D.
	 * @param formatIndex  - The index of display format, it's value same to that in interface getDisplayFormat().
	 * @return true if success, false if fail.
	 */
    public boolean setDisplayFormat(int formatIndex){
    	return true;
    }
    
    /**
	 * Get switch setting of left/right view.
	 * @return EN_ThreeD_Video_LRVIEWSWITCH ordinal().
	 */
    public int getLrViewSwitch(){
    	// The result depends only on LR_Flag. The switch is chosen on every call before its
    	// ordinal is returned.
    	TpvTvDatabase.EN_ThreeD_Video_LRVIEWSWITCH lrViewSwitch;
    	if(LR_Flag){
    		lrViewSwitch = TpvTvDatabase.EN_ThreeD_Video_LRVIEWSWITCH.DB_ThreeD_Video_LRVIEWSWITCH_EXCHANGE;
    	}else{
    		lrViewSwitch = TpvTvDatabase.EN_ThreeD_Video_LRVIEWSWITCH.DB_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE;
    	}
    	// Callers receive the enum ordinal, so reordering EN_ThreeD_Video_LRVIEWSWITCH changes the
    	// numbers they see.
    	return lrViewSwitch.ordinal();
    }
    
    /**
	 * Set switch of left/right view.
	 * @param index  - The index of left/right view switch.
	 * @return true if success, false if fail.
	 */
    public boolean setLrViewSwitch(int index){
    	return true;
    }
    
    /**
	 * Get depth of 3D.
	 * @return The value of depth.
	 */
    public int get3DDepthMode(){
    	// An ordinal again: the value follows the declaration order of the depth enum.
    	return ThreeDSetting.eThreeDVideo3DDepth.ordinal();
    }
    
    /**
   	 * Set depth of 3D.
   	 * @param value  - The depth value of 3D.
   	 * @return true if success, false if fail.
   	 */
    public boolean set3DDepthMode(int value){
    	return true;
    }
    
    /**
   	 * Get offset of 3D.
   	 * @return The value of offset.
   	 */
    public int get3DOffsetMode(){
    	return ThreeDSetting.eThreeDVideo3DOffset.ordinal();
    }
    
    /**
   	 * Set offset of 3D.
   	 * @param value  - The offset value of 3D.
   	 * @return true if success, false if fail.
   	 */
    public boolean set3DOffsetMode(int value){
    	return true;
    }
    
    /**
   	 * Get 3D to 2D mode.
   	 * @return The index of 3dTo2d.
   	 */
    public int getDisplay3DTo2DMode(){
    	return ThreeDSetting.eThreeDVideo3DTo2D.ordinal();
    }
    
    /**
   	 * Set 3D to 2D mode.
   	 * @param index  - The index of 3dTo2d.
   	 * @return true if success, false if fail.
   	 */
    public boolean set3DTo2D(int index){
    	return true;
    }
    
    /**
   	 * Get index of 2D -> 3D.
   	 * @return 1 if on, 0 if off.
   	 */
    public int get2DTo3D(){
    	// Reports only the in-memory flag; set2DTo3D does not change it, so the result is 0 unless
    	// the flag is set elsewhere.
    	if(Flab_2Dto3D){
    		return  1;
    	}else{    		
    		return 0;
    	}
    }
    
    /**
   	 * Set index of 2D -> 3D.
   	 * @param index  - 1 for on, 0 for off.
   	 * @return true if success, false if fail.
   	 */
    public boolean set2DTo3D(int index){
    	return true;
    }
    
    /**
   	 * Get Depth of Glasses Free 3D Image.
   	 * @return The value of depth.
   	 */
    public int getGlassesFree3DImgSafety(){
    	return 0;
    }
    
    /**
   	 * Set Depth of Glasses Free image.
   	 * @param value  - The depth value of image.
   	 * @return true if success, false if fail.
   	 */
    public boolean setGlassesFree3DImgSafety(int value){
    	// All glasses-free setters report failure, and their getters return 0.
    	return false;
    }

    /**
   	 * Get ViewPoint of Glasses Free image.
   	 * @return the value of viewpoint.
   	 */
    public int getGlassesFree3DViewPoint(){
    	return 0;
    }
    
    /**
   	 * Set ViewPoint of Glasses Free image.
   	 * @param value  - The viewpoint value of image.
   	 * @return true if success, false if fail.
   	 */
    public boolean setGlassesFree3DViewPoint(int value){
    	return false;
    }
    
    /**
   	 * Get distance of Glasses Free image.
   	 * @return the index of distance.
   	 */
    public int getGlassesFree3DDistance(){
    	return 0;
    }
    
    /**
   	 * Set distance of Glasses Free image.
   	 * @param index  - The index of distance.
   	 * @return true if success, false if fail.
   	 */
    public boolean setGlassesFree3DDistance(int index){
    	return false;
    }

}
