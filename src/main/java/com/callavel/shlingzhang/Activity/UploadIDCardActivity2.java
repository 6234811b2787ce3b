/*
 * Gathers the same front and back ID images, name, ID number and trading account, and hands them
 * with authId to ImportantReminderActivity, but every image goes through OCR. Tapping an image
 * sets up OCR and opens a bottom menu. Its first item starts a camera scan through handler; its
 * second opens a gallery through PictureFileUtil, and the picked image is passed to
 * LibraryInitOCR.decode. Scan results arrive in onActivityResult and decode results in handler's
 * case 2. Both reach parsingRequest, which sets a side path only for a usable result.
 */
package com.callavel.shlingzhang.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.Bean.IdCardBena;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.LogUtil;
import com.callavel.shlingzhang.Tools.PictureFileUtil;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class UploadIDCardActivity2 extends BaseActivity {

    @BindView(R.id.idcard_positive)
    ImageView idcard_positive;
    @BindView(R.id.idcard_back)
    ImageView idcard_back;

    @BindView(R.id.nexttext)
    TextView nexttext;

    @BindView(R.id.idcardno)
    EditText idcardno;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.trading_account)
    EditText trading_account;

    String authId;//认证编号
    /**
     * Image path of the latest accepted OCR result, copied into one of the two side paths.
     */
    String path = "";
    /**
     * An empty string means that side has not yet been filled by a usable OCR result.
     */
    String idcard_positive_path = "";
    String idcard_back_path = "";

    int clickIdcard = 0;//0是正面,1是背面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadidcard;
    }

    @Override
    protected void initData() {

        setSystemInvadeBlack(true);
        setTitle("上传身份证");
        authId = getIntent().getStringExtra("authId");


        idcard_positive.setOnClickListener(view -> {
            clickidcard();
            clickIdcard = 0;
        });
        idcard_back.setOnClickListener(view -> {
            clickidcard();

            clickIdcard = 1;
        });
        nexttext.setOnClickListener(view -> {
            // All five conditions must hold together. Any failure, for example an empty name with
            // valid images and numbers, shows the same single toast about the ID number.
            if (!idcard_positive_path.equals("") && !idcard_back_path.equals("")
                    && name.getText().toString().length() != 0
                    && idcardno.getText().toString().length() == 18
                    && trading_account.getText().toString().length() == 6) {

                // Sends the six values as string extras under the same keys, re-reading the text
                // fields at this moment.
                ToActivityUtil.toNextActivity(ImportantReminderActivity.class
                        , new String[][]{
                                {"idcardPositivePath", idcard_positive_path},
                                {"idcardBackPath", idcard_back_path},
                                {"authId", authId},
                                {"name", name.getText().toString()},
                                {"idcardno", idcardno.getText().toString()},
                                {"tradingaccount", trading_account.getText().toString()}
                        });
            } else {
                Toast("证件号码不正确");
                return;
            }
        });
    }

    /**
     * 点击上传身份证
     */
    public void clickidcard() {
        //上传身份证调用OCR相机后台
        LibraryInitOCR.initOCR(UploadIDCardActivity2.this);
        // handler, whose cases 2 and 6 below process decode outcomes, is passed to the decoder
        // before the menu is shown.
        LibraryInitOCR.initDecode(UploadIDCardActivity2.this, handler, false);

        new BottomMenuFragment(UIUtils.getActivity()).addMenuItems(new MenuItem("拍照", MenuItem.MenuItemStyle.COMMON))
                .addMenuItems(new MenuItem("选择图片", MenuItem.MenuItemStyle.COMMON))
                .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView title, int n) {
                        // Item 0 sends what 100 to handler for a camera scan; item 1 opens the
                        // gallery, whose result is handled below under
                        // PictureConfig.CHOOSE_REQUEST.
                        if (n == 0) {
                            handler.sendEmptyMessage(100);
                        } else if (n == 1) {
                            //调用图片选择器
                            PictureFileUtil.openGalleryPic(1);
                        }
                    }
                }).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the branch is chosen only by which request produced the
        // result.
        switch (requestCode) {//根据请求码进行判断，即第一个参数
            case SCAN_IDCARD_REQUEST:
                try {
                    // Any exception, for example from a missing data Intent, is swallowed here
                    // before parsingRequest's own handling.
                    parsingRequest(data.getStringExtra("OCRResult"));
                } catch (Exception e) {

                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia localMedia : selectList) {
                    // 选中的图片交给OCR识别
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Q on, the path is replaced by getAndroidQToPath before decoding.
                        localMedia.setPath(localMedia.getAndroidQToPath());
                    }
                    // No side path is set here; only a usable OCR result reaching parsingRequest
                    // fills a side.
                    LibraryInitOCR.decode(localMedia.getPath());
                    LogUtil.e("获取图片路径成功:" + localMedia.getPath());

                }
                break;
        }
    }


    /**
     * Created on the main thread, so results can update views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    // msg.obj carries an Intent whose OCRResult extra is the JSON that
                    // parsingRequest decodes.
                    Intent data = (Intent) msg.obj;
                    parsingRequest(data.getStringExtra("OCRResult"));

                    break;
                case 6:
                    Toast("未识别出来,请重新选择");
                    break;
                // SCAN_IDCARD_REQUEST goes into the bundle as requestCode, matching the case in
                // onActivityResult.
                case 100:
                    LibraryInitOCR.initOCR(UIUtils.getActivity());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("saveImage", true);
                    bundle.putInt("requestCode", SCAN_IDCARD_REQUEST);
                    bundle.putInt("type", 0);
                    LibraryInitOCR.startScan(UIUtils.getActivity(), bundle);

                    break;
            }
        }
    };

    /**
     * 解析
     */
    public void parsingRequest(String ocrInfo) {
        // Null or malformed JSON, or any missing field, throws and only shows the not-recognised
        // toast.
        // Results with both getBirt and getIssue empty are ignored.
        try {
            IdCardBena bean = new Gson().fromJson(ocrInfo, IdCardBena.class);
            if (bean.getBirt().equals("") && bean.getIssue().equals("")) {

            } else {
                path = bean.getImgPath();
                getLog(path);
                File file = new File(path);
                // Type "1" fills the front image, name and ID number; any other type sets only the
                // back image.
                if (bean.getType().equals("1")) {

                    GlideUtils.loadSDCardImg(this, file, idcard_positive);

                    idcard_positive_path = path;
                    name.setText(bean.getName());
                    idcardno.setText(bean.getNum());
                } else {

                    GlideUtils.loadSDCardImg(this, file, idcard_back);

                    idcard_back_path = path;
                }
            }

        } catch (Exception e) {
            Toast("未识别出来,请重新选择");
        }

    }



    /**
     * 用glide加载SDCard里的图片
     */
    public static void loadSDCardImg(Context context, File file, ImageView imageView) {
        Log.e("File", file.getPath());
        // Glide loads the file URI center-cropped, after the path is logged at error level.
        Glide.with(context)
                .load(Uri.fromFile(file))
                .centerCrop()
                .into(imageView);
    }



    /**
     * A missing tag gives ORIENTATION_NORMAL and so 0; mirrored or unknown values and unreadable
     * files also give 0.
     */
    public static int getOrientationRotate(String path) {
        int rotate = 0;
        try {

            //取得旋转角度
            ExifInterface exifInterface = new ExifInterface(path);
            //读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            //计算旋转角度
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }


    /**
     * 打开文件
     */
    public static Bitmap openImage(String fileName) {
        // Returns null when the file cannot be opened or decoded.
        Bitmap bitmap = null;
        try {
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(fileName));
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 将图片纠正到正确方向
     *
     * @param degree：图片被系统旋转的角度
     * @param bitmap：需纠正方向的图片
     * @return 纠向后的图片
     */
    private static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap returnBm;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // For example, 180 degrees keeps a 400x300 bitmap at 400x300 but turns it upside down.
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            returnBm = bitmap;
        }


        // The source is recycled only when a new bitmap was made, so after an out-of-memory
        // fallback the caller still gets a usable bitmap.
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }




    /**
     * Must differ from PictureConfig.CHOOSE_REQUEST, because both are case labels in the same
     * switch.
     */
    public static final int SCAN_IDCARD_REQUEST = 1;

}
