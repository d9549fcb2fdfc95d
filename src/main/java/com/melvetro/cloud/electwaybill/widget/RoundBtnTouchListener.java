/*
 * Sets a RoundBtn's stored background again on every touch event, then lets the button's
 * applyStateColor decide from the action whether the event is consumed.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.view.MotionEvent;
import android.view.View;

class RoundBtnTouchListener implements View.OnTouchListener
{
    final RoundBtn button;

    RoundBtnTouchListener(RoundBtn roundBtn)
    {
        this.button = roundBtn;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        button.setBackground(button.background);
        return button.applyStateColor(event.getAction());
    }
}
