/*
 * Clicking this button disables it and counts down 120 seconds on a worker thread, which shows the
 * seconds left through a Handler, then restores the earlier label and enables the button again.
 * Detaching interrupts the worker and drops queued messages, and reattaching starts a new worker
 * from the count saved in remaining.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ralmezo.ledshow.R;

public class TimerButton extends AppCompatButton {

    private static final int MSG_TIMER_UPDATE = 0;
    private static final int MSG_TIMER_STOP = 1;

    private final int timerValue=120;

    /**
     * Label captured at click time and restored when the countdown stops.
     */
    private String text;

    private Thread timerThread;

    /**
     * Seconds still to show; the worker writes it and a new worker reads it on start, hence
     * volatile.
     */
    private volatile int remaining;

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on the looper of the thread that constructed the button, so the text and enabled
     * changes requested by the worker happen there.
     */
    private class MsgHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_TIMER_UPDATE:
                    String hint = getResources().getString(R.string.resend) + " ("+msg.arg1+"s)";

                    setText(hint);
                    break;
                case MSG_TIMER_STOP:
                    // Clearing the thread marks the countdown finished, so a later attach does not
                    // restart it.
                    timerThread = null;
                    setText(text);
                    setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }
    private final MsgHandler handler = new MsgHandler();

    /**
     * Sends the remaining updates one second apart, then a stop message; an interrupt ends the
     * thread and keeps the remaining count so the countdown can continue later.
     */
    private void runTimer(){
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Starting at timerValue - remaining resumes a countdown: with remaining 45 the
                // first message shows 45 and the last shows 1.
                for ( int i = timerValue - remaining; i<timerValue; i++){
                    remaining = timerValue - i;
                    Message msg = new Message();
                    msg.what = MSG_TIMER_UPDATE;
                    msg.arg1=timerValue-i;
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                remaining = 0;
                Message msg = new Message();
                msg.what = MSG_TIMER_STOP;
                handler.sendMessage(msg);
            }
        });
        timerThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerThread != null) {
            runTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timerThread != null) {
            timerThread.interrupt();
            // Dropping queued messages keeps stale updates from reaching the view; if a stop is
            // dropped, timerThread stays set, and a later attach with remaining 0 skips the loop
            // and sends the stop again.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
    @Override
    public boolean performClick() {
        // The label is saved before the countdown text replaces it.
        text = getText().toString();
        setEnabled(false);
        remaining = timerValue;
        runTimer();
        return super.performClick();
    }
}
