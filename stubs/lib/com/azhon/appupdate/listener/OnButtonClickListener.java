package com.azhon.appupdate.listener;

/**
 * Stand-in for the appupdate library (not served by any registry): told which dialog button was
 * pressed, 0 for update and 1 for cancel.
 */
public interface OnButtonClickListener {
    void onButtonClick(int id);
}
