/*
 * Handles the buttons of the free-account screen, reading and repairing string fields on the
 * activity before acting. A field that may be null is first set to a default, "F" or "", so the
 * string comparisons that follow do not meet null. Only kind 0 sends a request. It shows a
 * progress dialog and queues a request whose two listeners are AccountResponseHandler instances
 * bound to the activity.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

/**
 * Click handler for the free-account screen. Kind 0 sends the request, 1 may show a toast, 2
 * shares inviteLink, and other kinds go back.
 */
public final class FreeAccClickListener implements View.OnClickListener {
    public final int kind;
    public final activity_get_free_acc activity;

    public FreeAccClickListener(activity_get_free_acc activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity_get_free_acc activity_get_free_accVar = activity;
                // pendingTitle must be exactly "T" for the request to go out. Null is saved as
                // "F", and any value other than "T" falls through to the R.string.Txt336 toast.
                if (activity_get_free_accVar.pendingTitle == null) {
                    activity_get_free_accVar.pendingTitle = "F";
                }
                if (activity_get_free_accVar.pendingTitle.equals("T")) {
                    boolean vpnActive = AppUtils.isVpnActive();
                    // With a VPN active, the click returns with no dialog, no request and no
                    // toast.
                    if (!vpnActive) {
                        activity_get_free_accVar.progressDialog = new ProgressDialog(activity_get_free_accVar);
                        activity_get_free_accVar.progressDialog.setMessage("\u0644\u0637\u0641\u0627 \u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f!");
                        // The dialog cannot be cancelled by the user, so it stays until other code
                        // dismisses it.
                        activity_get_free_accVar.progressDialog.setCancelable(false);
                        activity_get_free_accVar.progressDialog.show();
                        try {
                            String serverUrl = activity_main.videoUrl + "ConvertVoiteToAcc";
                            RequestQueue queue = VolleyHelper.getRequestQueue(activity_get_free_accVar);
                            // The request is built from 1, the ConvertVoiteToAcc URL, the two
                            // handlers and 5. Its retry policy, from 35000, is set after it has
                            // been added to the queue.
                            Request request = new SessionParamsRequest(1, serverUrl, new AccountResponseHandler(activity_get_free_accVar, activity_get_free_accVar), new AccountResponseHandler(activity_get_free_accVar, activity_get_free_accVar), 5);
                            queue.add(request);
                            request.setRetryPolicy(new TimeoutRetryPolicy(35000));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Toast duration 1 is Toast.LENGTH_LONG.
                Toast cacheSize = Toast.makeText(activity_get_free_accVar, activity_get_free_accVar.getResources().getString(R.string.Txt336), 1);
                cacheSize.show();
                return;
            case 1:
                activity_get_free_acc activity_get_free_accVar2 = activity;
                // A null allowReceiveDailyVote counts as "F". When it is "T", the click does nothing.
                if (activity_get_free_accVar2.allowReceiveDailyVote == null) {
                    activity_get_free_accVar2.allowReceiveDailyVote = "F";
                }
                if (!activity_get_free_accVar2.allowReceiveDailyVote.equals("T")) {
                    Toast appendIfPossible = Toast.makeText(activity_get_free_accVar2, activity_get_free_accVar2.getResources().getString(R.string.Txt337), 1);
                    appendIfPossible.show();
                    return;
                }
                return;
            case 2:
                activity_get_free_acc activity_get_free_accVar3 = activity;
                String shareText = activity_get_free_accVar3.inviteLink;
                // A null inviteLink is stored as "", and an empty link makes the click do nothing.
                if (shareText == null) {
                    activity_get_free_accVar3.inviteLink = "";
                }
                if (!activity_get_free_accVar3.inviteLink.equals("")) {
                    try {
                        // The link is shared as plain text through a chooser titled "choose one",
                        // with R.string.TitleMsg24 as the subject. Any exception from starting it
                        // is swallowed.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", activity_get_free_accVar3.getResources().getString(R.string.TitleMsg24));
                        intent.putExtra("android.intent.extra.TEXT", activity_get_free_accVar3.inviteLink);
                        Intent chooser = Intent.createChooser(intent, "choose one");
                        activity_get_free_accVar3.startActivity(chooser);
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
            default:
                // Any kind other than 0, 1 and 2 acts as the back button.
                activity.onBackPressed();
                return;
        }
    }
}
