package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.apiGetBanner().
 */
public class DisploreBannerBean extends BaseBean {
}
