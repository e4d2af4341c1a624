/*
 * Collects a six-digit passcode twice from a keypad and returns it to the calling activity only
 * when both entries match. Each digit or cancel tap in onClick edits the input builder and then
 * calls updateDots. That method redraws the progress image and, at six digits, either saves the
 * first entry and moves to the confirmation phase or compares the second entry against the first.
 * On a match the code goes back under the "result" extra with RESULT_OK; on a mismatch the second
 * entry is cleared and confirmation starts again. onCreate must run first, since it creates the
 * input builder and binds the views every other method uses.
 */
package com.soldavel.forronaldo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.view.TextViewRobotoLight;

public class ChangePassCodeActivity extends Activity implements View.OnClickListener {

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
    /**
     * Digits typed in the current phase, held as the characters '0' to '9'; it never grows past
     * six, because onClick only appends below that length and updateDots replaces it on reaching
     * six.
     */
    public StringBuilder input;
    /**
     * The completed first entry; it keeps those six digits because input is then pointed at a new
     * builder rather than emptied in place.
     */
    public StringBuilder firstInput;

    /**
     * False while the first entry is typed and true once it is complete; nothing sets it back to
     * false, so after a mismatch the user stays in confirmation against the same first entry.
     */
    public boolean confirming = false;


    /**
     * Acts only when six digits are present and confirmation has not begun, so it must be called
     * before input is reset.
     */
    public void promptRepeat() {
        if (input.length() == 6 && !confirming) {
            title.setText(getString(R.string.repeat_enter_passcode));
            confirming = true;
        }
    }

    /**
     * Picks one progress image per digit count from zero to six, and at six also resolves the
     * entry; after resetting input it calls itself once, which lands in case 0 and only redraws.
     */
    public final void updateDots() {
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
                if (confirming) {
                    // Example: first entry 123456 and second entry 123456 return "123456"; a
                    // second entry of 123457 falls to the else branch, clears input and waits for
                    // another try.
                    if (input.toString().equals(firstInput.toString())) {
                        Intent data = new Intent();
                        data.putExtra("result", input.toString());
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        input = new StringBuilder();
                        updateDots();
                    }
                } else {
                    firstInput = input;
                    // Must run before the reset below, since promptRepeat checks that input still
                    // holds six digits.
                    promptRepeat();
                    input = new StringBuilder();
                    updateDots();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn0:
                // Taps past six digits are ignored without a redraw; every digit case below
                // repeats this guard.
                if (input.length() < 6) {
                    input.append(0);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn1:
                if (input.length() < 6) {
                    input.append(1);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn2:
                if (input.length() < 6) {
                    input.append(2);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn3:
                if (input.length() < 6) {
                    input.append(3);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn4:
                if (input.length() < 6) {
                    input.append(4);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn5:
                if (input.length() < 6) {
                    input.append(5);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn6:
                if (input.length() < 6) {
                    input.append(6);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn7:
                if (input.length() < 6) {
                    input.append(7);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn8:
                if (input.length() < 6) {
                    input.append(8);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btn9:
                if (input.length() < 6) {
                    input.append(9);
                } else {
                    break;
                }
                updateDots();
                break;
            case R.id.btnCancel:
                // Cancel removes the last digit; with nothing typed it closes the screen without
                // calling setResult, so the caller receives RESULT_CANCELED and no data.
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                    updateDots();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Created only after all listeners are attached; every handler reads input, so no method
        // here may run before onCreate.
        input = new StringBuilder();
    }

}
