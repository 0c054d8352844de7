/*
 * Shows a learning item when the Refrens extra is "Learn". The title goes in a TextView and the
 * description, wrapped by AppUtils.buildHtmlPage, in a WebView. The link goes to the play and
 * download layouts, and the picture goes into two image views with a placeholder. Other Refrens
 * values leave the views as inflated, and only the back button is wired.
 */
package com.brademex.madp2.Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.ActivityContext;
import unnamed.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import unnamed.LinkClickListener;
import unnamed.ToggleClickListener;

public class activity_show_news extends ActivityContext {

    public RelativeLayout playLayout;
    public RelativeLayout downloadLayout;
    // picture
    public ImageView imageView;
    public ImageView imageView2;
    // text
    public TextView titleText;
    // html page
    public WebView webView;
    public ProgressBar progressBar;
    // more
    public RelativeLayout detailsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_news);
        playLayout = findViewById(R.id.Relplay_off);
        downloadLayout = findViewById(R.id.Reldown_off);
        imageView = findViewById(R.id.Img_ActShowNews);
        imageView2 = findViewById(R.id.Img2_ActShowNews);
        ImageView clockImage = findViewById(R.id.ImgResorce_ActShowNews);
        titleText = findViewById(R.id.TxtTitle_ActShowNews);
        TextView dateText = findViewById(R.id.TxtResource_ActShowNews);
        TextView timeText = findViewById(R.id.TxtTime_ActShowNews);
        TextView titleText2 = findViewById(R.id.TxtTitleToolbar_ActShowNews);
        webView = findViewById(R.id.Wv_ActShowNews);
        progressBar = findViewById(R.id.progHorizontal_ActShowNews);
        View backButton = findViewById(R.id.RelBack_ActShowNews);
        detailsLayout = findViewById(R.id.RelNewsDetials_ActShowNews);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // If extras exist, Refrens must be present, because equals is called on it directly.
            String extrFor = extras.getString("Refrens");
            if (extrFor.equals("Learn")) {
                String tTitle = extras.getString("title");
                String des = extras.getString("des");
                String link = extras.getString("link");
                String picUrl = extras.getString("pic");
                // The progress bar, main image and details block are hidden for this mode.
                // imageView still receives the picture below, even though it is gone from view.
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                titleText.setText(tTitle);
                String htmlData = AppUtils.buildHtmlPage(des);
                // The asset base URL lets relative references in the built HTML resolve to app
                // assets; about:blank is the history URL.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html; charset=UTF-8", null, "about:blank");
                // Both layouts get the same link; LinkClickListener tells them apart by 0 and 1.
                playLayout.setOnClickListener(new LinkClickListener(this, link, 0));
                downloadLayout.setOnClickListener(new LinkClickListener(this, link, 1));
                // The same placeholder is used while loading and on failure, so a bad URL still
                // shows the placeholder image.
                RequestCreator request = Picasso.get().load(picUrl);
                request.placeholder(R.drawable.placeholder);
                request.error(R.drawable.placeholder);
                request.into(imageView);
                RequestCreator request2 = Picasso.get().load(picUrl);
                request2.placeholder(R.drawable.placeholder);
                request2.error(R.drawable.placeholder);
                request2.into(imageView2);
            }
        }
        backButton.setOnClickListener(new ToggleClickListener(14, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
