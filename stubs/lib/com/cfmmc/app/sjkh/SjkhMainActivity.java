package com.cfmmc.app.sjkh;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;

/**
 * Stand-in for the CFMMC SDK's second account-opening screen (not served by any registry): shows
 * the address it is given, as CfmmcMainActivity does.
 */
public class SjkhMainActivity extends CfmmcMainActivity {
}
