package com.callavel.shlingzhang.Receiver;

/**
 * Empty class with no fields or methods; the shown code gives it no behaviour of its own.
 */
public class MyReceiver {
}
