/*
 * Shows a passed-in error on screen. It reads the Throwable stored under the "e" extra and the
 * text under "content" from the launching Intent, then writes the throwable's message followed by
 * that text into the text view.
 */
package com.calvira.salam.view.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvira.salam.R;

public class DebugActivity extends AppCompatActivity {


    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492938);
        textView= findViewById(R.id.text);
        Intent i=getIntent();
        String data=i.getStringExtra("content");
        Throwable e=(Throwable) getIntent().getSerializableExtra("e");
        textView.setText(e.getMessage()+"  \n "+data);
    }
}
