/*
 * Handles clicks on the account list screen, and the action number fixed at construction chooses
 * what happens. Action 0 shows a waiting text and asks the activity to load the account price.
 * Actions 1 to 4 each open a purchase request page for the matching plan row. Any other action
 * refreshes the account through activity_main and closes the screen. The purchase actions read the
 * logged-in user id from AppConfig and the base address, plan fields and payment mode from the
 * activity, then open the page either in a popup or in an external viewer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_main;

public final class AccountListClickListener implements View.OnClickListener {
    /**
     * Set by the caller: 0 to 4 select a case below, and any other value falls to default.
     */
    public final int action;
    public final activity_account_list activity;

    @Override
    public final void onClick(View view) {
        String url;
        int flag;
        Intent intent;
        switch (this.action) {
            default:
                flag = activity_account_list.DEFAULT_FLAG;
                // Uses the application context, which outlives this activity once finish() runs on
                // the next line.
                activity_main.refreshAccount(this.activity.getApplicationContext());
                this.activity.finish();
                return;
            case 0:
                // Puts a waiting text in the mobile label and blanks the salary label before the
                // activity is asked to load the price.
                this.activity.txtMobile.setText("در حال دریافت ...");
                this.activity.txtSalary.setText("");
                this.activity.loadAccountPrice(this.activity);
                return;
            case 1:
                // An empty id and the id "0" both count as not logged in, so the click shows a
                // toast instead of opening anything.
                if (!AppConfig.userId.equals("") && !AppConfig.userId.equals("0")) {
                    // When this plan field is empty the click does nothing at all, and no toast is
                    // shown.
                    if (!this.activity.filterLanguage.equals("")) {
                        // Example: with base B and user id 42 the URL is B +
                        // "request.php?id=42&post=1"; the post number always matches the case
                        // number.
                        url = this.activity.filterStatus + "request.php?id=" + AppConfig.userId + "&post=1";
                        String mode = this.activity.paymentMode;
                        // A null payment mode is written back into the activity as an empty
                        // string, so the equals check below cannot throw.
                        if (mode == null) {
                            this.activity.paymentMode = "";
                        }

                        // "T" opens the page in the in-app popup instead of the browser
                        if (this.activity.paymentMode.equals("T")) {
                            this.activity.showMessagePopup(this.activity, this.activity.row1Layout, this.activity.filterCategory, url);
                        } else {
                            // Any mode other than "T", including the empty string, sends the URL
                            // to whatever app handles ACTION_VIEW.
                            intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            this.activity.startActivity(intent);
                        }
                    }
                } else {
                    // Shows a long toast telling the user to log in before buying a subscription.
                    Toast.makeText(this.activity, "جهت خرید اشتراک ابتدا باید وارد شوید", Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                if (!AppConfig.userId.equals("") && !AppConfig.userId.equals("0")) {
                    // Same flow as case 1, but it checks filterGenre and anchors the popup to
                    // row2Layout; the popup still receives filterCategory.
                    if (!this.activity.filterGenre.equals("")) {
                        url = this.activity.filterStatus + "request.php?id=" + AppConfig.userId + "&post=2";
                        String mode = this.activity.paymentMode;
                        if (mode == null) {
                            this.activity.paymentMode = "";
                        }

                        if (this.activity.paymentMode.equals("T")) {
                            this.activity.showMessagePopup(this.activity, this.activity.row2Layout, this.activity.filterCategory, url);
                        } else {
                            intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            this.activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "جهت خرید اشتراک ابتدا باید وارد شوید", Toast.LENGTH_LONG).show();
                }
                return;
            case 3:
                if (!AppConfig.userId.equals("") && !AppConfig.userId.equals("0")) {
                    // Checks filterSort and uses row3Layout as the popup anchor.
                    if (!this.activity.filterSort.equals("")) {
                        url = this.activity.filterStatus + "request.php?id=" + AppConfig.userId + "&post=3";
                        String mode = this.activity.paymentMode;
                        if (mode == null) {
                            this.activity.paymentMode = "";
                        }

                        if (this.activity.paymentMode.equals("T")) {
                            this.activity.showMessagePopup(this.activity, this.activity.row3Layout, this.activity.filterCategory, url);
                        } else {
                            intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            this.activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "جهت خرید اشتراک ابتدا باید وارد شوید", Toast.LENGTH_LONG).show();
                }
                return;
            case 4:
                if (!AppConfig.userId.equals("") && !AppConfig.userId.equals("0")) {
                    // Checks filterRegion and uses row4Layout as the popup anchor; the break ends
                    // this case just as the returns end the others.
                    if (!this.activity.filterRegion.equals("")) {
                        url = this.activity.filterStatus + "request.php?id=" + AppConfig.userId + "&post=4";
                        String mode = this.activity.paymentMode;
                        if (mode == null) {
                            this.activity.paymentMode = "";
                        }

                        if (this.activity.paymentMode.equals("T")) {
                            this.activity.showMessagePopup(this.activity, this.activity.row4Layout, this.activity.filterCategory, url);
                        } else {
                            intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            this.activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "جهت خرید اشتراک ابتدا باید وارد شوید", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Stores the activity, and each click reads its fields at click time, so later changes to
     * those fields are seen.
     */
    public AccountListClickListener(activity_account_list activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
