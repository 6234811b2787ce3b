/*
 * First step of a password reset. It makes a random UUID for this screen and loads an image
 * captcha for that UUID, reloading the image on tap. It checks that the phone number is present
 * and 11 characters long and that a code was typed, then sends the UUID and code for checking.
 * When the check returns status 0, the phone number goes on to Forget2Activity; otherwise it shows
 * the server's message and loads a fresh image.
 */
package com.callavel.shlingzhang.Activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Network.Api;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.util.UUID;

public class ForgetActivity extends BaseActivity implements UserPresenter.interface_checkImgVerifyCode {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.vcod)
    EditText vcod;
    @BindView(R.id.Verification_img)
    ImageView VerificationImg;
    @BindView(R.id.nextbutton)
    TextView nextbutton;

    /**
     * Made once per screen and used both to fetch the image and to check the code, so a reload and
     * the check always refer to the same key.
     */
    String uuid ;

    @Override
    protected void initData() {
        uuid = UUID.randomUUID().toString();
        GlideUtils.loadVerificationImage(UIUtils.getActivity(),
                Api.BASE_API + "api/code/getCode.do?uuid="+uuid,VerificationImg);

        VerificationImg.setOnClickListener(v->{
            GlideUtils.loadVerificationImage(UIUtils.getActivity(),
                    Api.BASE_API + "api/code/getCode.do?uuid="+uuid,VerificationImg);
        });

        nextbutton.setOnClickListener(v->{
            if (phone.getText().toString().equals("")){
                Toast("请输入手机号");
            }else if (phone.getText().toString().length() != 11){
                Toast("请输入正确的手机号");
            }else if (vcod.getText().toString().equals("")){
                Toast("请输入验证码");
            }else {
                UserPresenter.checkImgVerifyCode(uuid,vcod.getText().toString(),this);
            }
        });
    }

    @Override
    public void getImgVerifyCode(BaseBean baseBean) {
        // On failure the same UUID is used to reload the image, giving the user a new picture to
        // try again.
        if (baseBean.getStatus() != 0){
            Toast(baseBean.getMsg());
            GlideUtils.loadVerificationImage(UIUtils.getActivity(),Api.BASE_API + "api/code/getCode.do?uuid="+uuid,VerificationImg);
        }else {
            // Passed as the "phone" extra, which Forget2Activity reads.
            ToActivityUtil.toNextActivity(Forget2Activity.class,new String[][]{{"phone",phone.getText().toString()}});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }
}
