/*
 * Serves the factory-menu settings through one lazily created instance that callers reach with
 * getInstance. Only the OOBE getter and setter touch the platform Factory, and they fetch it from
 * HitvManager on every call, so nothing has to be set up beforehand. The EQ getter reads through
 * SSoundImpl's audio manager, not the Factory. resetToDefault runs three of the other methods in a
 * fixed order and drops their return codes.
 */
package com.bellatra.tv.tvmanager.tpvtvfactorymgr;

import android.content.Context;

import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.bellatra.tv.tvmanager.TVManager;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SSoundImpl;

/**
 * Singleton wrapper over the SelneLor Factory interface. Only the OOBE mode calls and the EQ read
 * reach the platform; the other setters return 0 and the getters return false or 0.
 */
public class TvFactorySetting extends TVManager {
    /**
     * Created on the first getInstance call and shared by all later callers. The constructor body
     * is empty, so the Context given to getInstance is not stored.
     */
    private static TvFactorySetting instance;
    /**
     * Null until the first OOBE call, then overwritten with whatever HitvManager returns on each
     * OOBE call. Only the two OOBE methods read it.
     */
    private Factory mFactory;
    
    private TvFactorySetting(Context context) {
    }
    
    /**
     * Only the first call builds the instance. Later calls return the same object whatever Context
     * they pass.
     */
    public static TvFactorySetting getInstance(Context context) {
    	if(instance == null) {
    		instance = new TvFactorySetting(context);
    	}
		return instance;
    }
    
    /**
     * Fetches the Factory again before querying, so a fresh HitvManager Factory is used on every
     * call. The value returned is the one from the second getTpvOOBEMode call.
     */
    public boolean getTpvOOBEMode() {
        mFactory= HitvManager.getInstance().getFactory();
        mFactory.getTpvOOBEMode();
        return mFactory.getTpvOOBEMode();
    }
    
    public boolean getGestureControl()
    {
        return false;
    }
    public int setGestureControl( boolean on_off)
    {
        return 0;
    }
    
    public boolean getVoiceControlState()
    {
        return false;
    }
    
    public int setVoiceControlState( boolean on_off)
    {
        return 0;
    }
    
    public boolean getSetupWizardState()
    {
        return false;
    }
    public int setSetupWizardState( boolean on_off)
    {
        return 0;
    }
    
    public int presetChannelList()
    {
    	int ret = 0;
        return ret;
    }
    
    public int restoreAudioToDefault(int item)
    {
        return 0;
    }
    
    public int restorePictureToDefault( int item )
    {
        return 0;
    }

    /**
     * Runs the channel preset first, then the picture restore, then the audio restore, each
     * restore with item 0. Their int results are discarded, so a caller cannot tell if any step
     * failed.
     */
    public void resetToDefault() {
        presetChannelList();
        restorePictureToDefault(0);
        restoreAudioToDefault(0);
    }

    public boolean VideoAdcCalibration(int source, int resolution) {
    	return false;
    }
    
    /**
     * Passes the platform's int status straight back, so the platform defines the meaning of the
     * code.
     */
    public int setTpvOOBEMode (boolean oobe)
    {
    	int ret = 0;
        mFactory = HitvManager.getInstance().getFactory();
        ret = mFactory.setTpvOOBEMode(oobe);
        return ret;
    }
    
    public int setAmbiLightState (boolean on_off)
    {
        return 0;
    }
    public boolean getAmbiLightState ()
    {
       return false;
    }

    public boolean getAqAudioAcoustic(int Command)
    {
        boolean ret = false;
        return ret;
    }

    public int setAqAudioAcoustic(int Command, boolean para) 
    {
        int ret = 0;
        return ret;
    }
    
    public int getAqAudioGain(int Command)
    {
        int ret = 0 ;
        return ret;
    }

    public int setAqAudioGain(int Command, int para) 
    {
        int ret = 0;
        return ret;
    }
    
    public int getAqAtvHighDeviation()
    {
        int ret = 0;
        return ret;
    }

    public int setAqAtvHighDeviation(int para) 
    {
        int ret = 0;
        return ret;
    }

    public int getAqAudioAcousticThreshold(int Command)
    {
        int ret = 0 ;
        return ret;
    }

    public int setAqAudioAcousticThreshold(int Command, int para) 
    {
        int ret = 0;
        return ret;
    }
    public int getAqAudioAcousticReducingGain(int Command)
    {
        int ret = 0 ;
        return ret;
    }

    public int setAqAudioAcousticReducingGain(int Command, int para) 
    {
        int ret = 0;
        return ret;
    }
    
    public int getNativeContrast (int input_id)
    {
       return 0;
    }

    public int setNativeContrast (int input_id,int para)
    {
        return 0;
    }
    public int getNativeBrightness (int input_id)
    {
         return 0;
    }

    public boolean setNativeBrightness (int input_id,int para)
    {
        return false;
    }
    public int getNativeTone (int input_id)
    {
        return 0;
    }
    public int setNativeTone (int input_id,int para)
    {
        return 0;
     
    }  
    
    public boolean getPanelAgeMode()
    {
        return false;
    }
    
    public int setPanelAgeMode( boolean on_off)
    {
        return 0;
    } 

    public int getDefaultLanguage() {
		return 0;
	}

	public int setDefaultLanguage(int language) {
		return 0;
	}
    
    public float getBacklightTime()
    {
    	return 0;
    }
    
    public int setBacklightTime(float time)
	{
		return 0;		
	}

    public int getAmbiLightGain( int input_id)
    {
         return 0;
    }

    public int setAmbiLightGain ( int input_id,int para)
    {
        return 0;
     }  
    public int getSspllValue (int InputSourcePara)
    {
        return 0;
    } 
    public boolean getSspllState ()
    {
        return false;
    } 
    public int setSspllState ( boolean on_off)
    {
        return 0;
    } 
    public int setSspllValue (int value,int InputSourcePara )
    {
        return 0;
    } 

    public int setAqTVGeneralDefsEq(int eTPVAudioType, int freq,
			int gain) {
    	// Stays -1 for every argument, which sets this setter apart from the others here that
    	// return 0.
    	int ret = -1;
        
        return ret;
	}

	/**
	 * Reads the effect parameter at index freq + 3. For example, freq 0 reads parameter 3 and freq
	 * 4 reads parameter 7. The value is returned unchanged.
	 */
	public int getAqTVGeneralDefsEq(int eTPVAudioType, int freq) {
		int ret = 0;
		ret = SSoundImpl.getAudioManager().getEffectParameter(freq+3);
		return ret;
	}
}
