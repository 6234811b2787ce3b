package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.apiGetClass().
 */
public class InformationBean extends BaseBean {
}
