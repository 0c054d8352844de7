/*
 * Turns touches into stepped controls: vertical drags on the left half change screen brightness
 * and on the right half change a sound level, each held between 0 and 100 and shown as its tens
 * digit. Touch state carries across events in fields. DOWN picks the side and resets, the first
 * MOVE fixes thresholds 50 pixels around its own point, later MOVEs set the gesture once one is
 * crossed, and each MOVE while a vertical gesture holds steps the value by one. UP hides both
 * overlays. Here sound changes only its counter and text.
 */
package com.brademex.madp2;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;


import unnamed.ActivityContext;

public class SelectedActivity extends ActivityContext {

    public int screenWidth, screenHeight;
    public int halfScreenWidth, halfScreenHeight;

    public float thresholdRight, thresholdDown;
    public float thresholdLeft, thresholdUp;

    public float touchStartX;
    public boolean isFirstMove = true;

    public float currentX;
    public WindowManager.LayoutParams lp;

    public int brightness, sound;

    public String touchSide;
    public String gesture;

    public RelativeLayout brightLayout, soundLayout;
    public TextView brightText, soundText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected);

        brightLayout = findViewById(R.id.RelBright);
        soundLayout = findViewById(R.id.RelSound);
        brightText = findViewById(R.id.TxtRelBright);
        soundText = findViewById(R.id.TxtRelSound);

        // Both levels start at 50, so both labels first show 5.
        brightness = 50;
        sound = 50;

        brightText.setText(brightness / 10 + "");
        soundText.setText(sound / 10 + "");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // The half width splits left from right; for a 1080-pixel-wide display the split is at
        // 540.
        halfScreenWidth = screenWidth / 2;
        halfScreenHeight = screenHeight / 2;

        Log.d("fdsoifdsfsfd", "Size_W: " + screenWidth + " - " + "Size_H: " + screenHeight);
        Log.d("fdsoifdsfsfd", "Half_W: " + halfScreenWidth + " - " + "Half_W: " + halfScreenHeight);

        // lp is fetched once and reused for every brightness change; each change is written back
        // with setAttributes.
        lp = getWindow().getAttributes();

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchSide = "";
                gesture = "";
                isFirstMove = true;

                touchStartX = event.getRawX();

                float touchY = event.getRawY();

                // The bounds are strict: with a width of 1080, a touch at x 0 or exactly 540
                // matches neither side, so touchSide stays empty and later moves change nothing.
                if (touchStartX > 0 && touchStartX < halfScreenWidth) {
                    touchSide = "Left";
                    Log.d("fdsoifdsfsfd", "toch left");
                }

                if (touchStartX > halfScreenWidth && touchStartX < screenWidth) {
                    touchSide = "Right";
                    Log.d("fdsoifdsfsfd", "toch right");
                }

                return true;

            case MotionEvent.ACTION_MOVE:
                currentX = event.getRawX();
                float currentY = event.getRawY();

                // The thresholds are anchored at the first MOVE position, not at the DOWN point.
                // For example, a first move at y 800 means down after 850 and up before 750.
                if (isFirstMove) {
                    isFirstMove = false;

                    thresholdRight = currentX + 50;
                    thresholdDown = currentY + 50;

                    thresholdLeft = currentX - 50;
                    thresholdUp = currentY - 50;
                }

                // The right check stands alone while left, down and up form one chain, so a
                // vertical crossing can replace M_X_Right in the same event. gesture is not
                // cleared between moves, so once set it holds until the next DOWN or another
                // crossing.
                if (currentX > thresholdRight) {
                    gesture = "M_X_Right";
                }
                if (currentX < thresholdLeft) {
                    gesture = "M_X_Left";
                } else if (currentY > thresholdDown) {
                    gesture = "M_Y_Down";

                } else if (currentY < thresholdUp) {
                    gesture = "M_Y_Up";
                }

                // These guards matter only when a MOVE arrives before any DOWN, because both
                // fields start null and DOWN sets them to empty strings.
                if (gesture == null) {
                    gesture = "";
                }

                if (touchSide == null) {
                    touchSide = "";
                }

                if (touchSide.equals("Left")) {

                    brightLayout.setVisibility(View.VISIBLE);

                    //android max brightness = 1
                    if (gesture.equals("M_Y_Down")) {

                        // The step is one per MOVE event, not per pixel. From 50, one step gives
                        // 49, a label of 4 and a window brightness of 0.49.
                        if (brightness > 0) {
                            brightness--;

                            int view_num = brightness / 10;
                            float bright_num = brightness;

                            brightText.setText(view_num + "");
                            // Window brightness takes a 0 to 1 fraction, so the 0 to 100 level is
                            // divided by 100; at 0 the window gets 0.0.
                            lp.screenBrightness = bright_num / 100;
                            getWindow().setAttributes(lp);
                        }

                    } else if (gesture.equals("M_Y_Up")) {

                        if (brightness < 100) {
                            brightness++;

                            int view_num = brightness / 10;
                            float bright_num = brightness;

                            brightText.setText(view_num + "");
                            lp.screenBrightness = bright_num / 100;
                            getWindow().setAttributes(lp);
                        }

                    }

                } else if (touchSide.equals("Right")) {

                    // Sound changes only its counter and label here; nothing else is adjusted.
                    soundLayout.setVisibility(View.VISIBLE);

                    if (gesture.equals("M_Y_Down")) {

                        if (sound > 0) {
                            sound--;

                            int view_num = sound / 10;
                            soundText.setText(view_num + "");
                        }

                    } else if (gesture.equals("M_Y_Up")) {

                        if (sound < 100) {
                            sound++;

                            int view_num = sound / 10;
                            soundText.setText(view_num + "");
                        }

                    }

                }

                Log.d("fdsoifdsfsfd", touchSide + " - " + gesture);
                return true;

            case MotionEvent.ACTION_UP:

                // Both overlays are hidden, but the levels are kept for the next gesture.
                brightLayout.setVisibility(View.GONE);
                soundLayout.setVisibility(View.GONE);

                return true;

        }

        // Any other action, such as a cancel, returns false and leaves the overlays as they are.
        return false;
    }

}
