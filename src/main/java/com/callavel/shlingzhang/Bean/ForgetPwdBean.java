package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.saveNewPwd().
 */
public class ForgetPwdBean extends BaseBean {
}
