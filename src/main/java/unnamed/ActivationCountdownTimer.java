/*
 * Drives the countdown on the code-entry screen. Each tick rewrites a shared static text view with
 * the remaining whole seconds, and when the timer finishes that text is hidden and the resend view
 * is shown in its place.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;

import com.brademex.madp2.Acts.activity_encode;

public final class ActivationCountdownTimer extends CountDownTimer {
    public ActivationCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left shows as 4 seconds, and the last ticks can
        // show 0.
        activity_encode.timerText.setText(
                "\u062a\u0627 " + (millisUntilFinished / DateUtils.SECOND_IN_MILLIS) + " \u062b\u0627\u0646\u06cc\u0647 \u062f\u06cc\u06af\u0631 \u067e\u06cc\u0627\u0645 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0631\u062f");
    }

    @Override
    public final void onFinish() {
        activity_encode.timerText.setVisibility(View.GONE);
        activity_encode.resendText.setVisibility(View.VISIBLE);
    }
}
