/*
 * Holds the base addresses of the REST API, the websocket, the web site and the information pages.
 * Each is read once, at class load, from a JVM system property, and falls back to its fixed
 * default when that property is unset.
 */
package com.callavel.shlingzhang.Network;

public class Api {
    public static final String BASE_API = System.getProperty("shlingzhang.api", "https://www.appserver.example/");
    public static final String BASE_API_WEBSOCKET = System.getProperty("shlingzhang.websocket", "wss://www.appserver.example/ws");
    public static final String BASE_WEB = System.getProperty("shlingzhang.web", "https://app.appserver.example");
    public static final String BASE_WEB_INFOMATION = System.getProperty("shlingzhang.web.information", "https://app.appserver.example/APP-2.0/");
}
