/*
 * Handles a click in a filter popup. It reads the page number the user typed and builds a toolbar
 * title and a dub filter from the media type and dub mode. It then opens activity_filters with
 * those values as extras and closes the popup. An empty page shows a toast and leaves the popup
 * open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.R;

public final class FilterSearchClickListener implements View.OnClickListener {
    public final EditText pageInput;
    public final String mediaType;
    public final String dubMode;
    public final Context context;
    public final String country;
    public final PopupWindow popup;

    public FilterSearchClickListener(EditText editText, String mediaType, String dubMode, Context context, String country, PopupWindow popupWindow) {
        this.pageInput = editText;
        this.mediaType = mediaType;
        this.dubMode = dubMode;
        this.context = context;
        this.country = country;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        EditText editText = this.pageInput;
        String string = editText.getText().toString();
        String page = string == null ? "" : string;
        Context context = this.context;
        // Only emptiness is checked, so any non-empty text is passed on as the page.
        if (page.isEmpty()) {
            Toast.makeText(context, "لطفا شماره صفحه ای میخواهید نمایش داده شود را وارد کنید", 1).show();
            return;
        }
        // mediaType and dubMode must be non-null, since equals is called on them. The title is a
        // string resource chosen by type and dub mode, with the page appended. For example,
        // "movie", "F" and page 3 give Txt44 followed by 3. Types other than serie and movie get
        // an empty title.
        String type = this.mediaType;
        if (type.equals("serie")) {
            String title = this.dubMode;
            if (title.equals("T")) {
                title = context.getResources().getString(R.string.Txt40) + page;
            } else if (title.equals("F")) {
                title = context.getResources().getString(R.string.Txt41) + page;
            } else if (title.equals("B")) {
                title = context.getResources().getString(R.string.Txt46) + page;
            } else {
                title = context.getResources().getString(R.string.Txt42) + page;
            }
            string = title;
        } else if (type.equals("movie")) {
            String title = this.dubMode;
            if (title.equals("T")) {
                title = context.getResources().getString(R.string.Txt43) + page;
            } else if (title.equals("F")) {
                title = context.getResources().getString(R.string.Txt44) + page;
            } else if (title.equals("B")) {
                title = context.getResources().getString(R.string.Txt47) + page;
            } else {
                title = context.getResources().getString(R.string.Txt45) + page;
            }
            string = title;
        } else {
            string = "";
        }
        // Dub modes T, F and B map to dub, sub and nosub; any other mode sends an empty dub
        // filter.
        String dub = this.dubMode;
        if (dub.equals("T")) {
            dub = "dub";
        } else if (dub.equals("F")) {
            dub = "sub";
        } else if (dub.equals("B")) {
            dub = "nosub";
        } else {
            dub = "";
        }
        intent = new Intent(context, activity_filters.class);
        intent.putExtra("toolbar_title", string);
        intent.putExtra("page", page);
        intent.putExtra("type", this.mediaType);
        intent.putExtra("dub", dub);
        intent.putExtra("genre", "");
        intent.putExtra("country", this.country);
        // Genre is always empty and sort always NewMovie for this search.
        intent.putExtra("sort", "NewMovie");
        context.startActivity(intent);
        // Runs only after startActivity has been called, and never on the empty-page path.
        this.popup.dismiss();
    }
}
