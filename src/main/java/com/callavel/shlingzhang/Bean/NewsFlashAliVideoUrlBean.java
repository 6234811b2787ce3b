package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.getNewsFlashAliVideoUrl().
 */
public class NewsFlashAliVideoUrlBean extends BaseBean {
}
