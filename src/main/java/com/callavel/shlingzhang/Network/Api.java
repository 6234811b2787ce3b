package com.callavel.shlingzhang.Network;

public class Api {
    public static final String BASE_API = "https://www.appserver.example/";
    public static final String BASE_API_WEBSOCKET = "wss://www.appserver.example/ws";
    public static final String BASE_WEB = "https://app.appserver.example";
    public static final String BASE_WEB_INFOMATION = "https://app.appserver.example/APP-2.0/";
}
