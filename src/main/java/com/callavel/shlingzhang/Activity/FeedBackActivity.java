/*
 * Collects a phone number, feedback text and up to three picked images, then sends the feedback.
 * Without images the feedback goes out at once with an empty image string. With images, each image
 * first asks for an upload token and, in the token callback, is uploaded. The completion that
 * brings the count up to the selection size sends the feedback with the gathered urls. piclength,
 * flimg and round are the state shared between the submit click and these callbacks, and each
 * submit resets them. getResponse closes the screen.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.BaseBean;
import com.callavel.shlingzhang.Bean.QiNiuTokenBean;
import com.callavel.shlingzhang.Network.UserPresenter;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideEngine;
import com.callavel.shlingzhang.Tools.LogUtil;
import com.callavel.shlingzhang.Tools.QiniuUploadManager;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.UUDateUtils;
import com.callavel.shlingzhang.adapter.SelectImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements UserPresenter.interface_getQiNiuToken
        , UserPresenter.interface_addFeedBack {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.contentlength)
    TextView contentlength;
    @BindView(R.id.imglength)
    TextView imglength;
    @BindView(R.id.selectImage)
    RecyclerView selectImage;
    /**
     * Holds the same list object as selectListPic. The list is only changed in place (clear,
     * addAll, remove) and followed by notifyDataSetChanged, so the grid keeps showing it.
     */
    SelectImageAdapter selectImageAdapter;
    List<LocalMedia> selectListPic = new ArrayList<>();
    public static final int REQUEST_CODE_IMAGE = 0;
    @BindView(R.id.submit)
    TextView submit;
    private LocalMedia localMedia;
    /**
     * Image urls of the current submit, each followed by a comma. Two completed uploads give
     * "u1,u2," with the trailing comma kept.
     */
    String flimg;
    /**
     * Completed uploads of the current submit. It is compared with selectListPic's size to decide
     * when to send.
     */
    int piclength = 0;
    /**
     * The last submit's time and "_": the keys of its uploads start with it, so an upload of an
     * earlier submit can be told apart.
     */
    String round;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        setTitle("投诉建议");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 300, so 42 characters give "42/300".
                contentlength.setText(content.getText().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submit.setOnClickListener(view -> {
                    // The checks run in this order, and the first failure shows its toast and
                    // stops. Only the phone's length is checked, so any 11 characters pass.
                    if (phone.getText().toString().equals("")) {
                        Toast("请输入手机号");
                    } else if (phone.getText().toString().length() != 11) {
                        Toast("请输入正确的手机号");
                    } else if (content.getText().toString().equals("")) {
                        Toast("请输入反馈内容");
                    } else {
                        // With no images the feedback is sent directly, with "" as the image list,
                        // and no upload state is touched.
                        if (selectListPic.size() == 0) {
                            UserPresenter.addFeedBack(phone.getText().toString(), content.getText().toString(), "", this);
                        } else {
                            // Each submit starts the count and the url list again.
                            piclength = 0;
                            flimg = "";
                            // With a submit time T, the keys become "T_0", "T_1" and so on, the
                            // number being the image's place in selectListPic.
                            round = UUDateUtils.getUnixTimestamp() + "_";
                            for (LocalMedia localMedia : selectListPic) {
                                LogUtil.e("获取图片路径成功:" + localMedia.getPath());
                                // This only starts one token request per image, in list order. The
                                // feedback itself is sent from a later upload completion.
                                sendImageMessage(localMedia);
                            }
                        }
                    }
                }
        );
        // Three columns, matching the picker's limit of three images.
        selectImage.setLayoutManager(new GridLayoutManager(this, 3));
        selectImageAdapter = new SelectImageAdapter(selectListPic);
        selectImageAdapter.setOnItemClickListener(new SelectImageAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onTakePhotoClick() {
                // The pick result comes back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(UIUtils.getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .theme(R.style.picture_my_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDeleteItemClick(int position) {
                // Removing an image also lowers the target that onUploadCompleted compares
                // piclength against.
                selectListPic.remove(position);
                selectImageAdapter.notifyDataSetChanged();
            }
        });
        selectImage.setAdapter(selectImageAdapter);

    }

    private void sendImageMessage(LocalMedia localMedia) {
        // Each image requests its own token. The submit's time and the image's place in the
        // selection go along as the key, so images sent in the same millisecond keep apart.
        UserPresenter.getQiNiuToken(localMedia, round + selectListPic.indexOf(localMedia), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled pick, are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectListPics = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectListPics) {
                LogUtil.e("获取图片路径成功:" + localMedia.getPath());
                // On Android Q and later, the path used for uploading is replaced by the one from
                // getAndroidQToPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    localMedia.setPath(localMedia.getAndroidQToPath());
                }
                this.localMedia = localMedia;
            }
            // A new pick replaces the whole selection rather than adding to it, and clears the
            // gathered urls. Picking two images and then one leaves one, and the label reads
            // "上传图片(1/3)".
            flimg = "";
            selectListPic.clear();
            selectListPic.addAll(selectListPics);
            imglength.setText("上传图片(" + selectListPic.size() + "/3)");
            selectImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void token(LocalMedia localMedia, String key, QiNiuTokenBean bean) {
        // Only status 0 starts an upload, and 401 sends the user to log in. With any other status
        // nothing is uploaded, so piclength never reaches the selection size and this submit sends
        // nothing.
        if (bean.getStatus() == 0) {
            // Built from the local path, the key passed through from sendImageMessage, the image's
            // mime type and the token from this response.
            final QiniuUploadManager.QiniuUploadFile file = new QiniuUploadManager.QiniuUploadFile(localMedia.getPath(),
                    key, localMedia.getMimeType(),
                    bean.getData().getToken()
            );
            QiniuUploadManager.getInstance(UIUtils.getActivity()).upload(file, new QiniuUploadManager.OnUploadListener() {

                @Override
                public void onStartUpload() {
                }

                @Override
                public void onUploadProgress(String key, double percent) {
                }

                @Override
                public void onUploadCompleted() {
                    // Runs once per finished upload. Only the upload that brings the count up to
                    // the list size sends the feedback; an upload of an earlier submit does not count.
                    if (!key.startsWith(round)) return;
                    // The url added comes from this image's token response, not from the upload
                    // result.
                    piclength++;
                    flimg += bean.getData().getImgUrl() + ",";
                    // With three images, the third completion raises piclength to 3, which equals
                    // the size 3, so the feedback is sent.
                    if (piclength == selectListPic.size()) {
                        getLog(flimg);
                        UserPresenter.addFeedBack(phone.getText().toString(), content.getText().toString(), flimg, FeedBackActivity.this);
                    }
                }

                @Override
                public void onUploadFailed(String key, String token) {
                    // A failed upload only shows a toast. piclength stays short, so this submit
                    // sends nothing until the user submits again, which starts a new round.
                    Toast("上传失败请检查网络");
                }

                @Override
                public void onUploadCancel() {

                }

                @Override
                public void onUploadBlockComplete(String blockIndex) {

                }
            });
        }
        if (bean.getStatus() == 401){
            ToActivityUtil.toNextActivity(LoginActivity.class);
            Toast("请先登录");
        }
    }

    @Override
    public void getResponse(BaseBean baseBean) {
        // Any response closes the screen; its content is not checked.
        finish();
    }
}
