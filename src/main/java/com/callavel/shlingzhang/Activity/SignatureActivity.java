/*
 * Collects a cropped signature image from the gallery picker, then uploads it to Qiniu storage
 * together with two ID-card image paths passed in the intent, and submits the three resulting URLs
 * with the name, ID number and trading account. The submit click clears the three URL fields and
 * requests one upload token per image, each tagged with a type constant. token() uploads the file,
 * and onUploadCompleted stores the URL in the field chosen by that type. Only when all three URLs
 * are non-empty does it call signCustom, whose response in getResponse closes the screen and opens
 * MainActivity. sigpath must be set by onActivityResult before submit does anything.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideEngine;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.LogUtil;
import com.callavel.shlingzhang.Tools.QiniuUploadManager;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.View.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class SignatureActivity extends BaseActivity implements UserPresenter.interface_getQiNiuIdentityToken, UserPresenter.interface_signCustom {
    private LocalMedia localMedia;
    @BindView(R.id.select_image)
    ImageView select_image;
    @BindView(R.id.submitsave)
    TextView submitsave;
    @BindView(R.id.retun_button)
    TextView retun_button;

    /**
     * These type constants travel with each token request and come back in token(), where the
     * switch in onUploadCompleted uses them to pick which URL field to fill.
     */
    final int IDCARDPOSITIVE = 0;//身份证正面
    final int IDCARDBACK = 1;//身份证反面
    final int SIGNATURE = 2;//签名
    //上传信息
    String IDCARDPOSITIVE_URL = "";
    /**
     * An empty value means that image's upload has not finished yet; all three URL fields are
     * cleared on every submit and filled in onUploadCompleted.
     */
    String IDCARDBACK_URL = "";
    String SIGNATURE_URL = "";
    String authId = "";
    LoadingDialog loadingDialog;
    /**
     * Starts empty, so submit shows the "choose a picture" toast until onActivityResult stores the
     * cropped image path here.
     */
    String sigpath = "";
    String filename;
    String name = "";
    String idcardno = "";
    String tradingaccount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        setTitle("上传签名");
        authId = getIntent().getStringExtra("authId");

        retun_button.setOnClickListener(view -> finish());

        // Both ID-card paths are captured by the submit lambda and passed to the token requests
        // exactly as the launching intent supplied them.
        String idcardPositivePath = getIntent().getStringExtra("idcardPositivePath");
        String idcardBackPath = getIntent().getStringExtra("idcardBackPath");
        name = getIntent().getStringExtra("name");
        idcardno = getIntent().getStringExtra("idcardno");
        tradingaccount = getIntent().getStringExtra("tradingaccount");
        //图片选择调用的插件
        select_image.setOnClickListener(view ->{
            // The picker allows a single image, forces cropping at a 3:4 ratio, and delivers the
            // result to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(UIUtils.getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .theme(R.style.picture_my_style)
                    .loadImageEngine(GlideEngine.createGlideEngine()).
                    enableCrop(true).
                    withAspectRatio(3,4)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });

        submitsave.setOnClickListener(view -> {
            // Clearing the URLs before the new requests makes the all-three check in
            // onUploadCompleted wait for this round's uploads instead of reusing URLs from an
            // earlier attempt.
            IDCARDPOSITIVE_URL="";
            IDCARDBACK_URL="";
            SIGNATURE_URL="";
            if(sigpath.equals("")){
                Toast("请选择图片");
            }else{
                //这里开始调用接口表现
                //先上传三张照片到七牛云获取到七牛云的文件地址
                //获取七牛云的上传token
                UserPresenter.getQiNiuIdentityToken(idcardPositivePath, UUID.randomUUID().toString(),IDCARDPOSITIVE,this);
                // Each request gets a fresh random UUID as its storage key, so the three images
                // are stored under distinct keys.
                UserPresenter.getQiNiuIdentityToken(idcardBackPath, UUID.randomUUID().toString(),IDCARDBACK,this);
                UserPresenter.getQiNiuIdentityToken(sigpath, UUID.randomUUID().toString(),SIGNATURE,this);
                //显示dialog提示
                loadingDialog=new LoadingDialog(UIUtils.getActivity());
                // The dialog stays up until all three URLs are in, or until a token request or
                // upload fails.
                loadingDialog.show();
            }
        });

    }

    /**
     * Previews the most recently picked image; it reads localMedia, which onActivityResult sets
     * before sending the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file=new File(localMedia.getPath());
            GlideUtils.loadSDCardImg(UIUtils.getActivity(),file,select_image);
            filename=UUDateUtils.getUnixTimestamp()+"";

        }
    };

    /**
     * 重写onActivityResult 方法返回选择的照片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code passed to forResult when opening the picker.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        LogUtil.e("获取图片路径成功:" + media.getPath());
                        // 使用裁剪后的路径
                        media.setPath(media.getCutPath());
                        localMedia = media;
                        sigpath=media.getPath();
                        handler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

    //获取到七牛云的ID后开始上传
    @Override
    public void token(String path, String key, int type, QiNiuTokenBean qiNiuTokenBean) {
        // Status 0 counts as success; any other status dismisses the dialog and shows the network
        // error toast without uploading.
        if (qiNiuTokenBean.getStatus()==0){
            QiniuUploadManager.QiniuUploadFile uploadParams = new QiniuUploadManager.QiniuUploadFile(path, key,"image/jpeg",qiNiuTokenBean.getData().getToken());
            QiniuUploadManager.getInstance(UIUtils.getActivity()).upload(uploadParams, new QiniuUploadManager.OnUploadListener() {
                @Override
                public void onUploadProgress(String path, double percent) {
                }
                @Override
                public void onUploadBlockComplete(String path) {
                }
                @Override
                public void onUploadCompleted() {
                    // type is the constant captured from the token call, so each completion fills
                    // only its own field, using the image URL carried in the token response.
                    switch (type){
                        case IDCARDPOSITIVE:
                            IDCARDPOSITIVE_URL=qiNiuTokenBean.getData().getImgUrl();
                            break;
                        case IDCARDBACK:
                            IDCARDBACK_URL=qiNiuTokenBean.getData().getImgUrl();
                            break;
                        case SIGNATURE:
                            SIGNATURE_URL=qiNiuTokenBean.getData().getImgUrl();
                            break;
                    }

                    // Whichever upload finishes last sees all three fields set and triggers
                    // signCustom. For example, if back, signature and then front finish in that
                    // order, only the front's completion submits.
                    if(!IDCARDPOSITIVE_URL.equals("")&&!IDCARDBACK_URL.equals("")&&!SIGNATURE_URL.equals("")){
                        loadingDialog.dismiss();
                        getLog(IDCARDPOSITIVE_URL+" "+IDCARDBACK_URL+" "+SIGNATURE_URL);
                        //上传签名
                        UserPresenter.signCustom(IDCARDPOSITIVE_URL,IDCARDBACK_URL,SIGNATURE_URL,name,idcardno,tradingaccount,SignatureActivity.this);
                    }
                }

                @Override
                public void onUploadCancel() {
                }

                @Override
                public void onUploadFailed(String path, String desc) {
                    // One failed upload hides the dialog, but any other uploads still in progress
                    // keep running.
                    loadingDialog.dismiss();
                    Toast("上传失败请检查网络");
                }

                @Override
                public void onStartUpload() {
                }

            });
        } else {
            loadingDialog.dismiss();
            Toast("上传失败请检查网络");
        }
    }

    @Override
    public void getResponse(BaseBean baseBean) {
        // The activity finishes and MainActivity opens after the message is shown, whatever status
        // the response carries.
        loadingDialog.dismiss();
        Toast(baseBean.getMsg());
        finish();
        ToActivityUtil.toNextActivity(MainActivity.class);
    }
}
