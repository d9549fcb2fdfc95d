/*
 * Reads, sets and animates a view's vertical translation, using the framework property API on
 * Honeycomb and later and the NineOldAndroids helpers on older releases. For a null view each
 * method does nothing, and the getter returns 0. One shared instance is created on first request.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.animation.ObjectAnimator;
import android.view.View;

public class TranslationHelper
{
    private static TranslationHelper instance;
    
    public static TranslationHelper getInstance()
    {
        // There is no synchronization; the first caller to reach this point creates the instance.
        if (instance == null)
        {
            instance = new TranslationHelper();
        }
        
        return instance;
    }
    
    public float getTranslationY(View view)
    {
        if (view == null)
        {
            return 0F;
        }
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            return view.getTranslationY();
        }
        else
        {
            return com.nineoldandroids.view.ViewHelper.getTranslationY(view);
        }
    }
    
    public void setTranslationY(View view, float translationY)
    {
        if (view == null)
        {
            return;
        }
        
        // clearAnimation stops any running view Animation first, so it no longer applies its own
        // transformation on top of the new value.
        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            view.setTranslationY(translationY);
        }
        else
        {
            com.nineoldandroids.view.ViewHelper.setTranslationY(view, translationY);
        }
    }
    
    public void animateResetTranslationY(View view, long duration)
    {
        if (view == null)
        {
            return;
        }
        
        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            // This animates from the current translation to 0, so a view at -200 slides back to
            // its laid-out position over duration milliseconds.
            ObjectAnimator.ofFloat(view, "translationY", 0F).setDuration(duration).start();
        }
        else
        {
            com.nineoldandroids.animation.ObjectAnimator objectAnimator =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", 0F);
            objectAnimator.setDuration(duration);
            objectAnimator.start();
        }
    }
}
