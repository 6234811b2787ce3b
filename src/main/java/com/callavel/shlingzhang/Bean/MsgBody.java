package com.callavel.shlingzhang.Bean;

/**
 * Body of a chat Message; the subclass matches Message.getMsgType().
 */
public class MsgBody {
}
