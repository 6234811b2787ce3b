/*
 * Bare AppCompatActivity that only calls the superclass onCreate; it sets no layout and adds no
 * behaviour.
 */
package com.callavel.shlingzhang.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KaiHuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
