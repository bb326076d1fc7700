package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;

/**
 * Asks whether to leave: yes closes every screen of the app, no returns to the dashboard.
 */
public final class ExitAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAffinity closes this screen and every activity under it with the same affinity.
        // finish drops only this screen and reveals the one beneath.
        setContentView(R.layout.activity_exit_app);
        ((Button) findViewById(ViewIds.btnYes)).setOnClickListener(view -> finishAffinity());
        ((Button) findViewById(ViewIds.btnNo)).setOnClickListener(view -> finish());
    }
}
