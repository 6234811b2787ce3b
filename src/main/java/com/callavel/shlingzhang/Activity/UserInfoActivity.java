/*
 * Shows the signed-in user's profile from Constant.USERINFO and lets the user change the avatar,
 * gender, birthday and email, then submits the changes through UserPresenter. Tapping the avatar
 * opens a one-image gallery picker. onActivityResult keeps the chosen LocalMedia and posts to the
 * handler, which previews the image and sets filename. On submit, a null filename sends the update
 * at once with no image URL. Otherwise a token is requested, and token() uploads the file and
 * sends the update with the image URL from that response. The fields localMedia, filename,
 * sexposition and birthdate carry state between these callbacks.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.GlideEngine;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.LogUtil;
import com.callavel.shlingzhang.Tools.QiniuUploadManager;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements UserPresenter.interface_getQiNiuToken {
    public static final int REQUEST_CODE_IMAGE = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }
    //点击图片更换
    @BindView(R.id.userimg)
    ImageView userimg;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.loginbutton)
    TextView loginbutton;
    /**
     * Stays empty until an upload completes, when it takes the image URL from the token response.
     */
    String userImgUrl="";
    //性别
    @BindView(R.id.sexspinner)
    Spinner sexspinner;
    /**
     * Kept equal to the spinner's selected index by the listener below, and sent as its decimal
     * string.
     */
    int sexposition=0;   //0为男性；1为女性；


    @BindView(R.id.nikname)
    TextView nikname;

    //生日
    @BindView(R.id.birthday_relative)
    RelativeLayout birthday_relative;
    @BindView(R.id.birthday)
    TextView birthday;
    /**
     * Milliseconds from Date.getTime(); it stays null until a date is picked, so a submit made
     * before that passes null.
     */
    Long birthdate;

    //性别选项
    List<String> data_list = new ArrayList<>();

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        setTitle("用户信息");

        //点击事件
        initOnClick();
        //填充spinner数据
        data_list.add("男");
        data_list.add("女");

        //输入展示数据
        try {
            // A single catch covers all six fields, so if any getter throws (for example, when
            // USERINFO is null), the remaining fields stay unfilled and no error is shown.
            GlideUtils.loadUserImg(UIUtils.getActivity(),Constant.USERINFO.getUserImg(),userimg);
            phone.setText(Constant.USERINFO.getUserPhone());
            nikname.setText(Constant.USERINFO.getNickName());
            sexspinner.setSelection(Constant.USERINFO.getSex());
            birthday.setText(UUDateUtils.stringToDate3(Constant.USERINFO.getBirthDate()));
            email.setText(Constant.USERINFO.getMail());
        }catch (Exception e){

        }

        //适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(UserInfoActivity.this,android.R.layout.simple_spinner_item,data_list);
        //设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        sexspinner.setAdapter(adapter);
        //设置适配器会重置选中项，需重新选中用户性别
        try {
            int sex = Constant.USERINFO.getSex();
            // A stored value outside 0..1 is skipped, and the spinner keeps its default first
            // item.
            if (sex >= 0 && sex < data_list.size()) {
                sexspinner.setSelection(sex);
            }
        }catch (Exception e){

        }

        sexspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sexposition=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initOnClick() {
        //图片点击事件
        userimg.setOnClickListener(view -> {
            // The result returns through onActivityResult with PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(UIUtils.getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量
                    .theme(R.style.picture_my_style)// 主题样式
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        //生日栏点击
        birthday_relative.setOnClickListener(view -> {
            TimePickerView pvTime = new TimePickerBuilder(UserInfoActivity.this, (date, v) -> {
                // The picker gives a Date; the timestamp goes to birthdate for submission, while
                // the label shows formatted text.
                birthdate =date.getTime(); //回传的是一个date类型的对象，需要转时间戳
                birthday.setText(UUDateUtils.dateToString(date));
            })
                    .build();
                pvTime.show();
        });
        //提交按钮事件
        loginbutton.setOnClickListener(v->{
            // filename is set only by the handler after an image is picked, so null means the
            // avatar did not change.
            if (filename==null){
                UserPresenter.updateUserInfo(null,nikname.getText().toString(),""+sexposition,birthdate,email.getText().toString());
            }else {
            // Upload and profile update continue in token(), which receives this media and
            // filename back.
            UserPresenter.getQiNiuToken(localMedia,filename,this);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another code and changes nothing.
        if (resultCode ==  RESULT_OK) {// 如果返回码是可以用的
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 选择图片回调
                    List<LocalMedia> selectionMedias = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) there is at most one item; if there were more, the last
                    // would win localMedia, and each would post a message.
                    for (LocalMedia media : selectionMedias) {
                        LogUtil.e("获取图片路径成功:" + media.getPath());

                        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q){
                            // On Android Q and later, the path is replaced here; token() later
                            // uploads from this path.
                            media.setPath(media.getAndroidQToPath());
                        }

                        localMedia=media;

                        // The preview and the new filename are set in the handler, not inline.
                        handler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }
    String filename;
    /**
     * Built with no Looper while the activity is constructed, so the handler runs on the thread
     * that created it.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            File imgSelectedFile = null;
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q){
                // The preview reads getRealPath on Q and later, while the upload uses getPath.
                imgSelectedFile = new File(localMedia.getRealPath());
            }else {
                imgSelectedFile = new File(localMedia.getPath());
            }
                GlideUtils.loadSDCardUserImg(UIUtils.getActivity(),imgSelectedFile,userimg);
                // Each pick makes a new filename from the current Unix timestamp, which becomes
                // the upload key.
                filename=UUDateUtils.getUnixTimestamp()+"";


        }
    };
    private LocalMedia localMedia;
    @Override
    public void token(LocalMedia localMedia, String filename,QiNiuTokenBean qiNiuTokenBean) {
        // Any status other than 0 ends here: no upload, no update and no message.
        if (qiNiuTokenBean.getStatus()==0){
            //上传
             QiniuUploadManager.QiniuUploadFile qiniuUploadFile = new QiniuUploadManager.QiniuUploadFile(localMedia.getPath(), filename, localMedia.getPath(), qiNiuTokenBean.getData().getToken());
                 QiniuUploadManager
                         .getInstance(UIUtils.getActivity())
                         .upload(qiniuUploadFile, new QiniuUploadManager.OnUploadListener() {
                             @Override
                             public void onStartUpload() {

                             }

                             @Override
                             public void onUploadProgress(String key, double percent) {
                                 Log.e("-----",key+" "+percent);
                             }

                             @Override
                             public void onUploadCompleted() {
                                 // This URL was already in the token response; a completed upload
                                 // only confirms it can be used.
                                 userImgUrl=qiNiuTokenBean.getData().getImgUrl();
                                 getLog(userImgUrl);
                                 // The profile update runs only here, so a failed or cancelled
                                 // upload leaves the profile unsent; a failure says so.
                                 UserPresenter.updateUserInfo(userImgUrl,nikname.getText().toString(),sexposition+"",birthdate,email.getText().toString());
                             }

                             @Override
                             public void onUploadCancel() {

                             }

                             @Override
                             public void onUploadFailed(String key, String errorMsg) {
                                 // A failure shows only this toast; the profile update is not
                                 // sent.
                                 Toast("上传失败请检查网络");
                             }

                             @Override
                             public void onUploadBlockComplete(String key) {

                             }
                         });

        }

    }
}
