/*
 * Handles the outcome of a ticket request, reaching the activity through holder. On an error it
 * re-enables submitting, dismisses the progress dialog and shows a long error toast. On success it
 * dismisses the progress dialog and shows a popup. The popup's title is the response text, its
 * second text is hidden and its OK button gets a DispatchClickListener with kind 24.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_send_tiket;
import com.brademex.madp2.R;

public final class SendTicketPresenter implements ResponseListener, ErrorCallback {

    public final TicketSendTask holder;

    public SendTicketPresenter(TicketSendTask taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        activity_send_tiket activity = holder.activity;
        // Both the button and canSubmit are restored, so the user can send again after a failure.
        activity.submitButton.setEnabled(true);
        activity.canSubmit = true;
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String msgContainer) {
        activity_send_tiket activity = holder.activity;
        activity.progressDialog.dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_show_msg, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);
        Button Btn = popupView.findViewById(R.id.PopupShowMsg_BtnOk);
        TextView Txt1 = popupView.findViewById(R.id.PopupShowMsg_TxtTitle);
        TextView Txt2 = popupView.findViewById(R.id.PopupShowMsg_Txt2);
        Txt1.setText(msgContainer.toString());
        Txt2.setVisibility(View.GONE);
        Btn.setOnClickListener(new DispatchClickListener(this, popupWindow, 24));
        // Gravity 17 is Gravity.CENTER, so the popup is centered with no offset. submitButton
        // serves only as the anchor view passed to showAtLocation.
        popupWindow.showAtLocation(activity.submitButton, 17, 0, 0);
    }
}
