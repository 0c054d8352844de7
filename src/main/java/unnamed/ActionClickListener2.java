/*
 * Handles a click in one of three ways chosen by mode. Each mode casts owner and target to the
 * type it expects, so a listener built with a mismatched pair fails with a ClassCastException when
 * clicked. Modes 0 and 1 act directly. Any other mode builds a title popup at run time and passes
 * the entered text on through ActionClickListener3 mode 4.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brademex.madp2.R;

/**
 * Three buttons, by mode: 0 the home screen's ad (owner the HomeResponseHandler, target its link),
 * which opens the link; 1 the OK of the home screen's disconnect popup (owner the VitrinFragment,
 * target the popup), which asks for the home data again; 3 the playlist sheet's "new list" button
 * (owner the PlaylistSheetFragment), which asks for the new list's title (ActionClickListener3
 * sends it).
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final int mode;

    public ActionClickListener2(Object owner, Object target, int mode) {
        this.owner = owner;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                HomeResponseHandler handler = (HomeResponseHandler) owner;
                AppUtils.openUri(handler.context, (String) target);
                return;
            }
            case 1: {
                VitrinFragment fragment = (VitrinFragment) owner;
                ((PopupWindow) target).dismiss();
                fragment.loadVitrinData(fragment.getContext());
                return;
            }
            // Every mode other than 0 and 1 lands here, not only 3; owner is passed on unchanged
            // for ActionClickListener3.
            default: {
                Context context = view.getContext();
                LinearLayout content = new LinearLayout(context);
                content.setOrientation(LinearLayout.VERTICAL);
                content.setBackgroundColor(context.getResources().getColor(R.color.BgRadius));
                EditText title = new EditText(context);
                Button ok = new Button(context);
                ok.setText("تایید");
                content.addView(title);
                content.addView(ok);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and focusable true
                // lets the EditText receive keyboard input.
                PopupWindow popup = new PopupWindow(content, -1, -2, true);
                // The OK listener receives the field and the popup, so it can read the title and
                // close the popup.
                ok.setOnClickListener(new ActionClickListener3(owner, title, popup, 4));
                popup.showAtLocation(view, Gravity.CENTER, 0, 0);
                return;
            }
        }
    }
}
