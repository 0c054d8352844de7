/*
 * A CountDownTimer whose ticks rewrite noSmsText with the seconds left, and whose finish swaps
 * that text for the button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;

import com.brademex.madp2.Acts.activity_forgetpass;

/**
 * Counts down two minutes on the forgotten-password screen after a code was sent, then offers the
 * "no SMS received" button.
 */
public final class ResendCodeTimer extends CountDownTimer {
    public final ForgetPassCallback callback;

    public ResendCodeTimer(ForgetPassCallback callback) {
        // The total is 120000 ms and the interval 1000 ms, so there are about 120 ticks.
        super(120000L, 1000L);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: with 95400 ms left, 95 is shown, because integer division by SECOND_IN_MILLIS
        // drops the fraction.
        callback.activity.noSmsText.setText(
                "\u062a\u0627 " + (millisUntilFinished / DateUtils.SECOND_IN_MILLIS) + " \u062b\u0627\u0646\u06cc\u0647 \u062f\u06cc\u06af\u0631 \u067e\u06cc\u0627\u0645 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0631\u062f");
    }

    @Override
    public void onFinish() {
        // The activity is read through the callback, so the callback must still hold it when the
        // timer ends.
        activity_forgetpass activity = callback.activity;
        activity.noSmsText.setVisibility(View.GONE);
        activity.noSmsButton.setVisibility(View.VISIBLE);
    }
}
