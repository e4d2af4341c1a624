/*
 * Asks for the stored six-digit passcode and returns it to the calling activity when the typed
 * digits equal the value saved under "passcode" in the default shared preferences. onClick appends
 * or removes digits in the input builder and calls checkPasscode after each change. checkPasscode
 * redraws the progress image and, at six digits, compares the entry with the stored value. A match
 * sends the digits back in the "result" extra with RESULT_OK and closes the screen; a mismatch
 * clears the entry with no limit on retries. onCreate loads the preferences and creates the
 * builder before any tap is handled.
 */
package com.soldavel.forronaldo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.view.TextViewRobotoLight;

public class DisablePass extends Activity implements View.OnClickListener {

    public ImageView button0;
    public ImageView button1;
    public ImageView button2;
    public ImageView button3;
    public ImageView button4;
    public ImageView button5;
    public ImageView button6;
    public ImageView button7;
    public ImageView button8;
    public ImageView button9;
    public TextViewRobotoLight cancelButton;
    public ImageView passImage;
    public TextViewRobotoLight title;
    public StringBuilder input;
    /**
     * Assigned in onCreate; checkPasscode reads the "passcode" key from it on every six-digit
     * entry instead of keeping its own copy.
     */
    public SharedPreferences prefs;

    public boolean checking = false;

    /**
     * Runs after every digit and every deletion, not only on a full entry: it first sets the image
     * for the current count and only at six digits decides match or mismatch.
     */
    public final void checkPasscode() {
        switch (input.length()) {
            case 0:
                passImage.setImageResource(R.drawable.pas7);
                break;

            case 1:
                passImage.setImageResource(R.drawable.pas1);
                break;

            case 2:
                passImage.setImageResource(R.drawable.pas2);
                break;

            case 3:
                passImage.setImageResource(R.drawable.pas3);
                break;

            case 4:
                passImage.setImageResource(R.drawable.pas4);
                break;

            case 5:
                passImage.setImageResource(R.drawable.pas5);
                break;

            case 6:
                passImage.setImageResource(R.drawable.pas6);
                // Example: with "482913" stored, typing 482913 returns that string as the result;
                // typing 482910 clears input and shows the empty image again.
                if (prefs.getString("passcode", "").equals(input.toString())) {
                    Intent data = new Intent();
                    data.putExtra("result", input.toString());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    input = new StringBuilder();
                    // This recursive call sees length zero and only resets the image, so it ends
                    // after one level.
                    checkPasscode();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn0:
                // Taps once six digits are present are ignored without a redraw; every digit case
                // below repeats this guard.
                if (input.length() < 6) {
                    input.append(0);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn1:
                if (input.length() < 6) {
                    input.append(1);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn2:
                if (input.length() < 6) {
                    input.append(2);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn3:
                if (input.length() < 6) {
                    input.append(3);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn4:
                if (input.length() < 6) {
                    input.append(4);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn5:
                if (input.length() < 6) {
                    input.append(5);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn6:
                if (input.length() < 6) {
                    input.append(6);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn7:
                if (input.length() < 6) {
                    input.append(7);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn8:
                if (input.length() < 6) {
                    input.append(8);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btn9:
                if (input.length() < 6) {
                    input.append(9);
                } else {
                    break;
                }
                checkPasscode();
                break;
            case R.id.btnCancel:
                // Cancel deletes the last digit; with nothing typed it closes the screen without
                // setResult, so the caller gets RESULT_CANCELED and no data.
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                    checkPasscode();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the layout and listeners are set, so prefs is ready by the first tap.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.fragment_lock_passcode);
        button0 = (ImageView) findViewById(R.id.btn0);
        button0.setOnClickListener(this);
        button1 = (ImageView) findViewById(R.id.btn1);
        button1.setOnClickListener(this);
        button2 = (ImageView) findViewById(R.id.btn2);
        button2.setOnClickListener(this);
        button3 = (ImageView) findViewById(R.id.btn3);
        button3.setOnClickListener(this);
        button4 = (ImageView) findViewById(R.id.btn4);
        button4.setOnClickListener(this);
        button5 = (ImageView) findViewById(R.id.btn5);
        button5.setOnClickListener(this);
        button6 = (ImageView) findViewById(R.id.btn6);
        button6.setOnClickListener(this);
        button7 = (ImageView) findViewById(R.id.btn7);
        button7.setOnClickListener(this);
        button8 = (ImageView) findViewById(R.id.btn8);
        button8.setOnClickListener(this);
        button9 = (ImageView) findViewById(R.id.btn9);
        button9.setOnClickListener(this);
        title = (TextViewRobotoLight) findViewById(R.id.tvTitle);
        passImage = (ImageView) findViewById(R.id.imgPass);
        cancelButton = (TextViewRobotoLight) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        // Starts empty; every click handler appends to or trims this builder, so it must exist
        // before any tap is handled.
        input = new StringBuilder();
    }

}
