/*
 * Routes a click by the action code fixed at construction. Codes 0 and 1 open two configured
 * links. Any other code sends plain text through a share chooser, with a subject taken from
 * resources and a configured share text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brademex.madp2.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Context context;

    /**
     * @param context the context to be acted on
     */
    public ActionClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    /**
     * @param view the widget that was clicked
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppUtils.openUri(this.context, AppConfig.primaryLink);
                break;
            case 1:
                AppUtils.openUri(this.context, AppConfig.secondaryLink);
                break;
            // Every code other than 0 and 1, negative ones included, leads to sharing.
            default:
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.TitleMsg24));
                    this.context.getResources().getString(R.string.TitleMsg72);
                    intent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText);
                    // A failure to build or start the chooser is swallowed, so the click then does
                    // nothing.
                    this.context.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
