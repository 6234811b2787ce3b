package com.cfmmc.app.sjkh;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;

/**
 * Stand-in for the CFMMC SDK's second account-opening screen (not served by any registry): shows
 * the address it is given and reports its result when it ends, as CfmmcMainActivity does.
 */
public class SjkhMainActivity extends CfmmcMainActivity {
}
