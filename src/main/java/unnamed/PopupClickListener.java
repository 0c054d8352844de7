/*
 * Handles the buttons of a popup shown over activity_show_links. Code 0 opens
 * activity_account_list, and any other code opens activity_login. Both paths start the new
 * activity, dismiss the popup and then finish the current activity, so the popup is closed before
 * its host goes away.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_show_links;

public final class PopupClickListener implements View.OnClickListener {
	public final int action;
	public final activity_show_links activity;
	public final PopupWindow popup;

	public PopupClickListener(activity_show_links activity, PopupWindow popup, int action) {
		this.action = action;
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		PopupWindow popup3 = this.popup;
		activity_show_links acty102 = this.activity;
		switch(action) {
			case 0:
				Intent intentLoginRegisterList = new Intent(acty102, activity_account_list.class);
				acty102.startActivity(intentLoginRegisterList);
				popup3.dismiss();
				acty102.finish();
				break;
			default:
				Intent intentLoginRegister = new Intent(acty102, activity_login.class);
				// activity_login receives the refrens tag, plus the static videoId, contentTitle,
				// posterUrl and contentType fields under the keys videoid, title, poster and what.
				intentLoginRegister.putExtra("refrens", "ActDetialsVideo");
				intentLoginRegister.putExtra("videoid", activity_show_links.videoId);
				intentLoginRegister.putExtra("title", activity_show_links.contentTitle);
				intentLoginRegister.putExtra("poster", activity_show_links.posterUrl);
				intentLoginRegister.putExtra("what", activity_show_links.contentType);
				acty102.startActivity(intentLoginRegister);
				popup3.dismiss();
				acty102.finish();
		}
	}
}
