/*
 * Maps animation progress to piecewise polynomial curves that dip below zero and then rise to 1 at
 * input 1. VoiceInputAnim gets its own curve, and every other type, IqiyiCardAnim included, uses
 * the card curve.
 */
package com.baidu.duer.modules.assistant;

import android.view.animation.Interpolator;

public class WindowInterpolator implements Interpolator {

    private AnimType mAnimType = AnimType.CardAnim;

    public WindowInterpolator(){

    }

    public enum AnimType {CardAnim, VoiceInputAnim,IqiyiCardAnim}

    /**
     * The curve bottoms at -0.1 at input 0.5, climbs to 0 at 0.6 (100·0.1³−0.1) and reaches 1 at
     * input 1, so WindowAnimation keeps the card content hidden for the first half.
     */
    private float getCardInterpolation(float input) {
        if (input < 0.5) {
            result = (float) (-0.4 * input * input);
        } else if (input >= 0.5 && input < 0.6) {
            double temp = input - 0.5;
            result = (float) (100.f * (temp * temp * temp) - 0.1);
        } else {
            double temp = (input - 1);
            result = (float) (15.6 * temp * temp * temp
                    + 1.);
        }
        return result;
    }

    /**
     * Scratch value shared by both curve methods and overwritten on each call.
     */
    private float result;

    /**
     * Starts at 0, stays negative through input 0.5, where the third branch gives -0.1, and ends
     * at 1−9.6·0=1 at input 1.
     */
    private float getVoiceInputInpterplation(float input) {
        if (input < 0.25) {
            result = (float) (-0.8 * input * input);
        } else if (input >= 0.25 && input < 0.5) {
            result = (float) ((input - 0.5) * 0.8 * (0.5 * input) - 0.1);
        } else if (input >= 0.5 && input < 0.75) {
            result = (float) ((input - 0.5) * 8.0 * (0.5 * input) - 0.1);
        } else {
            double temp = (input - 1);
            result = (float) (1.0 - 9.6 * temp * temp);
        }
        return result;
    }

    @Override
    public float getInterpolation(float input) {
        if (mAnimType == AnimType.VoiceInputAnim){
            return getVoiceInputInpterplation(input);
        }else{
            return getCardInterpolation(input);
        }
    }
    
    public void setType(AnimType type){
        mAnimType = type;
    }
    
    public WindowInterpolator(AnimType type){
        mAnimType = type;
    }

}
