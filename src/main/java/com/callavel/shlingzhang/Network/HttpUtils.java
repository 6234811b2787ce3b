/*
 * Declares HttpUtils with no fields or methods, so nothing here runs.
 */
package com.callavel.shlingzhang.Network;

public class HttpUtils {

}
