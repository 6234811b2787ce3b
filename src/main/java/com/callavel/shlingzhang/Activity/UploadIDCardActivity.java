/*
 * Collects a front and back ID card image plus a name, an 18-character ID number and a 6-character
 * trading account, then passes them with authId to ImportantReminderActivity. Tapping either image
 * records the wanted side in clickIdcard. Above Q it opens a cropping gallery picker directly;
 * otherwise it offers a bottom menu choosing between an OCR camera scan and that picker. Gallery
 * results return through onActivityResult to the recorded side. OCR results arrive there or
 * through handler, and parsingRequest picks the side from the result's type field. The two
 * side-path fields are the shared state the next button checks.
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
import com.callavel.shlingzhang.Tools.GlideEngine;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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

public class UploadIDCardActivity extends BaseActivity {
    /**
     * Read from the launching Intent in initData and forwarded unchanged as the authId extra; null
     * if the caller supplied none.
     */
    String authId;
    /**
     * Image path of the latest accepted OCR result, set in parsingRequest before being copied into
     * one of the side paths.
     */
    String path = "";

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


    /**
     * Local file paths of the chosen front and back images; an empty string means that side is
     * still missing, which is what the next button tests.
     */
    String idcard_positive_path = "";
    String idcard_back_path = "";

    /**
     * Read only in the gallery branch of onActivityResult; OCR results choose the side from their
     * own type field instead.
     */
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


        // The side is stored after clickidcard returns, but it is only read when the picker result
        // comes back later in onActivityResult, so it still applies to that result.
        idcard_positive.setOnClickListener(view -> {
            clickidcard();
            clickIdcard = 0;
        });
        idcard_back.setOnClickListener(view -> {
            clickidcard();
            clickIdcard = 1;

        });
        nexttext.setOnClickListener(view -> {
            // Checks run in this order and stop at the first failure with its own toast: both
            // images, then ID number, trading account and name. For example, a 17-character number
            // fails even when everything else is filled in.
            if (!idcard_positive_path.equals("") && !idcard_back_path.equals("")) {

                // Only the length is checked, so any 18 characters pass.
                if (!(idcardno.getText().toString().length() == 18)) {
                    Toast("身份证号码有误或为空");
                    return;
                }


                // Must be exactly 6 characters; both 5 and 7 fail.
                if (!(trading_account.getText().toString().length() == 6)) {
                    Toast("期货交易账号有误或为空");
                    return;
                }

                // Any non-empty name passes, including one made only of spaces.
                if (!(name.getText().toString().length() != 0)) {
                    Toast("姓名有误或为空");
                    return;
                }

                // Sends all six values as string extras under these keys, re-reading the three
                // text fields at this moment.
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
                Toast("身份证未上传");
                return;
            }
        });

    }

    /**
     * 点击上传身份证
     */
    public void clickidcard() {
        // Above Q, that is from SDK 30 on, only the gallery picker is offered; Q and below get the
        // OCR menu.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            openImg();
        } else {
            //上传身份证调用OCR相机后台
            LibraryInitOCR.initOCR(UploadIDCardActivity.this);
            // OCR is set up before the menu is shown, and handler, which processes results in
            // handleMessage below, is passed to the decoder.
            LibraryInitOCR.initDecode(UploadIDCardActivity.this, handler, false);

            new BottomMenuFragment(UIUtils.getActivity()).addMenuItems(new MenuItem("自动识别", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("上传身份证", MenuItem.MenuItemStyle.COMMON))
                    .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView title, int n) {
                            // Item 0 starts a camera scan through handler's case 100; item 1 opens
                            // the same gallery picker used on newer systems.
                            if (n == 0) {
                                handler.sendEmptyMessage(100);
                            } else if (n == 1) {
                                openImg();
                            }
                        }
                    }).show();

        }

    }

    /**
     * 打开图片
     */
    public void openImg() {
        // Single-image picker with cropping at 160:100, so a crop 800 pixels wide is 500 high; the
        // result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(UIUtils.getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .theme(R.style.picture_my_style)// 主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .enableCrop(true)
                .withAspectRatio(160, 100)// 裁剪比例 160:100
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {//根据请求码进行判断，即第一个参数
            case SCAN_IDCARD_REQUEST:
                // Any exception here, for example from a missing data Intent, is swallowed and
                // nothing on screen changes.
                try {
                    parsingRequest(data.getStringExtra("OCRResult"));
                } catch (Exception e) {

                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // maxSelectNum is 1, so normally there is one item; with several, the last one
                // would win for the chosen side.
                for (LocalMedia localMedia : selectList) {
                    // 取剪切后的路径
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localMedia.setPath(localMedia.getRealPath());
                    }

                    // The crop path set here is the one that is stored and displayed.
                    localMedia.setPath(localMedia.getCutPath());
                    File file = new File(localMedia.getPath());
                    // Only the side recorded at tap time is updated; the other side's path stays
                    // as it was.
                    if (clickIdcard == 0) {

                        idcard_positive_path = localMedia.getPath();


                        GlideUtils.loadSDCardImg(this, file, idcard_positive);

                    } else {
                        GlideUtils.loadSDCardImg(this, file, idcard_back);

                        idcard_back_path = localMedia.getPath();
                    }
                }
                break;
        }
    }


    /**
     * Created on the main thread, so messages are handled there and can update views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    // msg.obj carries an Intent whose OCRResult extra holds the JSON result that
                    // parsingRequest decodes.
                    Intent data = (Intent) msg.obj;
                    parsingRequest(data.getStringExtra("OCRResult"));

                    break;
                case 6:
                    // Recognition failed; no path or field changes.
                    Toast("未识别出来,请重新选择");
                    break;
                // Sent by the first menu item. SCAN_IDCARD_REQUEST is put into the bundle as
                // requestCode, matching the case in onActivityResult.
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
        try {
            // Null or malformed input, or a missing field, throws here and is silently swallowed
            // by the catch below.
            IdCardBena bean = new Gson().fromJson(ocrInfo, IdCardBena.class);
            // A result with both birth and issue fields empty is ignored and leaves every field
            // unchanged.
            if (bean.getBirt().equals("") && bean.getIssue().equals("")) {

            } else {
                path = bean.getImgPath();
                getLog(path);
                File file = new File(path);
                // Type "1" counts as the front: its image, name and number fill the front side.
                // Any other type is treated as the back and sets only the back image.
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

        }

    }


    /**
     * 用glide加载SDCard里的图片
     */
    public static void loadSDCardImg(Context context, File file, ImageView imageView) {
        Log.e("File", file.getPath());
        // Glide loads the file URI center-cropped into the view, after the path is logged at error
        // level.
        Glide.with(context)
                .load(Uri.fromFile(file))
                .centerCrop()
                .into(imageView);
    }


    /**
     * Maps the EXIF orientation tag to degrees. A missing tag defaults to normal and gives 0, as
     * do mirrored and other values; an unreadable file is logged and also gives 0.
     */
    public static int getOrientationRotate(String path) {
        int rotate = 0;
        try {
            //读取图片中相机方向信息
            ExifInterface exifInterface = new ExifInterface(path);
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
        // Returns null if the file cannot be opened or decoded.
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
        // For example, 90 degrees on a 400x300 bitmap yields a 300x400 result.
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // On out-of-memory the input itself is returned, so the check below leaves it
            // unrecycled.
            returnBm = bitmap;
        }


        // Once a new bitmap exists the source is recycled, so callers may use afterwards only the
        // bitmap returned.
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }


    /**
     * Placed in the scan bundle and matched in onActivityResult. It must differ from
     * PictureConfig.CHOOSE_REQUEST, because both are case labels in one switch.
     */
    public static final int SCAN_IDCARD_REQUEST = 1;

}
