/*
 * Click handler for the four filter tabs on activity_send_tiket. It writes the chosen subject
 * string onto the activity and swaps background drawables so that the clicked tab shows the
 * selected drawable. Only tab 0 is gated, by the activity's allowReqFilm flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_send_tiket;
import com.brademex.madp2.R;

/**
 * There is one instance per tab, and mode picks the tab. A successful click stores that tab's text
 * in subject. It highlights only that tab and resets the other three.
 */
public final class FilterTabClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 select the first three tabs; any other int, such as 3 or -1, reaches the
     * default branch and selects the fourth.
     */
    public final int mode;
    public final activity_send_tiket activity;
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView fourthTab;

    public FilterTabClickListener(activity_send_tiket activity, TextView first, TextView second, TextView third, TextView fourth, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstTab = first;
        this.secondTab = second;
        this.thirdTab = third;
        this.fourthTab = fourth;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The null defaults are written back onto the activity, so later clicks see them
                // too and equals has a non-null receiver. An unset flag therefore permits the tab.
                if (this.activity.allowReqFilm == null) {
                    this.activity.allowReqFilm = "T";
                }
                if (this.activity.allowReqFilmMsg == null) {
                    this.activity.allowReqFilmMsg = "";
                }
                // Only "T" permits this tab. Otherwise a popup anchored to submitButton shows
                // allowReqFilmMsg, and subject and the highlights stay unchanged.
                if (this.activity.allowReqFilm.equals("T")) {
                    this.activity.subject = activity.getResources().getString(R.string.Txt346);

                    // All four backgrounds are reset on each click because the previous selection
                    // could be any tab.
                    this.firstTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters_selected));
                    this.secondTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                    this.thirdTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                    this.fourthTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                } else {
                    AppUtils.showMessagePopup(this.activity, this.activity.submitButton, this.activity.allowReqFilmMsg);
                }
                break;
            case 1:
                // Tabs 1, 2 and the default tab have no permission check and always update subject
                // and highlights.
                this.activity.subject = activity.getResources().getString(R.string.Txt347);

                this.firstTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.secondTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters_selected));
                this.thirdTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.fourthTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                break;
            case 2:
                this.activity.subject = activity.getResources().getString(R.string.Txt348);

                this.firstTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.secondTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.thirdTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters_selected));
                this.fourthTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                break;
            // Catches every mode other than 0 to 2 and marks the fourth tab.
            default:
                this.activity.subject = activity.getResources().getString(R.string.Txt349);

                this.firstTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.secondTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.thirdTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
                this.fourthTab.setBackground(activity.getResources().getDrawable(R.drawable.radius_bg_btn_act_filters_selected));
        }
    }
}
