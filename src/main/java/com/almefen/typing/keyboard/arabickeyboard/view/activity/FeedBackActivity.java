/*
 * Reads the feedback box when Send is tapped and hands non-empty text to IntentHelper as the email
 * body, with the app name plus " Feedback" as the subject.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;

import intent.helper.util.IntentHelper;

/**
 * Sends the typed feedback by email to the support address; empty feedback only shows a toast.
 */
public final class FeedBackActivity extends AppCompatActivity {

    private void sendFeedback() {
        EditText editText = (EditText) findViewById(ViewIds.etFeedback);
        // Trimming makes whitespace-only input count as empty, so "   " gets the toast instead of
        // an email.
        String feedback = editText.getText().toString().trim();
        if (feedback.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_enter_feedback), Toast.LENGTH_SHORT).show();
            // Focus goes back to the box so the user can type at once.
            editText.requestFocus();
            return;
        }
        // Example: with app_name "X", the subject is "X Feedback" and the body is the trimmed
        // text.
        IntentHelper.sendEmail(this, AppConstantsKt.getSupportEmail(), getString(R.string.app_name) + " Feedback", feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((ImageView) findViewById(ViewIds.btnBack)).setOnClickListener(view -> onBackPressed());
        ((Button) findViewById(ViewIds.btnSend)).setOnClickListener(view -> sendFeedback());
    }
}
