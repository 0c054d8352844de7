/*
 * Shows one image from the picurl extra in a zoomable TouchImageView, loaded with Picasso. The
 * close button and the top bar get click listeners only when extras exist.
 */
package com.brademex.madp2.Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brademex.madp2.Other.TouchImageView;
import com.brademex.madp2.R;

import unnamed.ActionClickListener4;
import com.squareup.picasso.Picasso;
import unnamed.StatusBarActivity;
import unnamed.ToggleClickListener;

public class activity_show_img extends StatusBarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        Bundle extras;
        Intent intent = getIntent();
        extras = intent.getExtras();
        // With no extras, no image is loaded and neither click listener is set.
        if (extras != null) {
            try {
                TouchImageView imageView = findViewById(R.id.touchImageView);
                // Zoom is capped at four times the fitted size.
                imageView.setMaxZoom(4f);
                String imageUrl = extras.getString("picurl");
                Picasso.get().load(imageUrl).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            View closeButton = findViewById(R.id.BtnBack_ShowPic);
            closeButton.setOnClickListener(new ToggleClickListener(13, this));
            View topLayout = findViewById(R.id.LinTop_ShowPic);
            topLayout.setOnClickListener(new ActionClickListener4(4));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling, so the activity closes even if the default
        // would not end it.
        finish();
    }
}
