package com.callavel.shlingzhang.Tools;

import android.app.Activity;

import com.callavel.shlingzhang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.nbsp.materialfilepicker.MaterialFilePicker;

/**
 * PictureSelector 和 MaterialFilePicker 工具类
 */
public class PictureFileUtil {
    /**
     * 跳转到多选相册
     * maxCount 最大选择数
     */
    public static void openGalleryPic(int maxCount) {
        // The launching activity comes from UIUtils.getActivity(), not a parameter. The picked
        // images return to that activity's onActivityResult with request code 188, so the caller
        // has to match 188 there.
        PictureSelector.create(UIUtils.getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .theme(R.style.picture_my_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 跳转到视频相册  activity上下文   requestCode 返回码
     */
    public static void openGalleryAudio(Activity activity, int requestCode) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())  //只显示视频
                .theme(R.style.picture_my_style)  //主题样式
                .minSelectNum(1) //最少选择数
                .imageSpanCount(3)   //每行显示个数
                .previewImage(true)  //预览图片
                .previewVideo(true)  //预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)    //是否显示相机
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)       //是否裁切
                .compress(true)//是否压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160) // glide 加载宽高，越小图片列表越模糊
                .hideBottomControls(true) // 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示GIF
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .previewEggs(true) //预览图片时的彩蛋效果
                .minimumCompressSize(100) //小于多少kb的图片不压缩
                .forResult(requestCode);  //结果回调onActivityResult requestCode

    }


    /**
     * 打开选择文件 MaterialFilePicker
     */
    public static void openFile(Activity activity, int requestCode) {
        // The chosen file returns through onActivityResult of the given activity, under
        // requestCode. Nothing is delivered if that activity no longer handles it.
        new MaterialFilePicker()
                .withActivity(activity)       //activity 上下文
                .withRequestCode(requestCode)     // 请求码 用于onActivityResult回调
                .withFilterDirectories(true) // Set directories filterable (false by default)
                .withHiddenFiles(true)  // Show hidden files and folders
                .start();
    }
}
