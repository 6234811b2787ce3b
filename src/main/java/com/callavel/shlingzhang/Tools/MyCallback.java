package com.callavel.shlingzhang.Tools;

import java.io.Serializable;

/**
 * Callback handed to the CFMMC account-opening screens as the "cfmmcCallback" extra, so it must
 * travel in an Intent.
 */
public class MyCallback implements Serializable {
}
