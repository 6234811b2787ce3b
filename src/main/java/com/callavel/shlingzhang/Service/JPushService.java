/*
 * Extends JPush's PushService unchanged, so all its behaviour comes from the SDK service.
 */
package com.callavel.shlingzhang.Service;

import cn.jpush.android.service.PushService;

public class JPushService extends PushService {
}
