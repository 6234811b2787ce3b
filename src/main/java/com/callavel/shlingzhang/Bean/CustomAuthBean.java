package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.useCustomAuth().
 */
public class CustomAuthBean extends BaseBean {
}
