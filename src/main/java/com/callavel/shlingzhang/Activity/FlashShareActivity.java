/*
 * Shows a text and a time passed in as extras, and lets the user share the text with a url to four
 * targets through ShareTool. The download button posts a message to the handler. The handler draws
 * the whole scroll view into a bitmap, sets it on the share background in compositeImages, and
 * writes the result as a PNG to the external storage root. bgH is set by compositeImages as it
 * sizes its canvas. loadBitmapFromViewSort instead crops a screenshot of the window.
 */
package com.callavel.shlingzhang.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ShareTool;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.adapter.MyScrollView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import www.linwg.org.lib.LCardView;

public class FlashShareActivity extends BaseActivity {

    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.vx)
    LinearLayout vx;
    @BindView(R.id.qq)
    LinearLayout qq;
    @BindView(R.id.wb)
    LinearLayout wb;
    @BindView(R.id.pyq)
    LinearLayout pyq;
    @BindView(R.id.text_view)
    TextView text_view;
    @BindView(R.id.timeview)
    TextView timeview;
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.lcard)
    LCardView lcard;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.cut_relativelayout)
    RelativeLayout cut_relativelayout;
    /**
     * Canvas height from the last compositeImages call. It is the image height plus 100 when the
     * image is taller than the background, otherwise the background height.
     */
    int bgH = 0;
    String text;
    String time;
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_share;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        text = getIntent().getStringExtra("text");
        time = getIntent().getStringExtra("time");
        url = getIntent().getStringExtra("url");
        text_view.setText(text);
        timeview.setText(time);
        download.setOnClickListener(view -> {
            // The value 1 is not checked by the handler; any message saves.
            handler.sendEmptyMessage(1);
        });
        // Each target gets the same text and url, differing only in the SHARE_MEDIA value.
        vx.setOnClickListener(view -> ShareTool.setShare(SHARE_MEDIA.WEIXIN, text, url));
        qq.setOnClickListener(view -> ShareTool.setShare(SHARE_MEDIA.QQ, text, url));
        wb.setOnClickListener(view -> ShareTool.setShare(SHARE_MEDIA.SINA, text, url));
        pyq.setOnClickListener(view -> ShareTool.setShare(SHARE_MEDIA.WEIXIN_CIRCLE, text, url));
    }

    /**
     * Any message triggers a save. The toast appears once the picture is written, and exceptions
     * from saving are swallowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                viewSaveToImage(myscrollview);
            } catch (Exception exception) {

            }
        }
    };

    private void viewSaveToImage(ScrollView view) {
        // The image is the scroll view's full content, not only its visible part.
        Bitmap cacheBitmap = loadBitmapFromView(view);
        Bitmap bitmap = compositeImages(cacheBitmap);
        try {
            String storage = Environment.getExternalStorageState();
            // If storage is not mounted, the thrown exception is caught just below, so only a
            // stack trace is printed and no toast appears. The drawing cache is cleared in both
            // cases.
            if (storage.equals(Environment.MEDIA_MOUNTED)) {
                File directory = Environment.getExternalStorageDirectory();
                // The file is named after the current milliseconds, for example "1234.png", so
                // every save makes a new file unless two saves fall in the same millisecond.
                File file = new File(directory, Calendar.getInstance().getTimeInMillis() + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                Log.e("imagePath", file.getAbsolutePath());
                // PNG is lossless, so the quality value 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                Toast("保存成功");
            } else {
                throw new Exception("创建文件失败!");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        view.destroyDrawingCache();
        view.setForegroundGravity(Gravity.CENTER);
    }

    /**
     * Example: a 1080×1920 background and a 1000×2500 screenshot give bgH 2600. The gradient is
     * drawn, the screenshot is placed at (40, 50), and the full 1080×2600 canvas is returned. A
     * 1000×1500 screenshot instead gives bgH 1920 and is placed at y 210. The canvas is then cut
     * to rows 210 to 1710, so the result is 1080×1500 with the background showing behind the
     * screenshot. Equal heights skip both special branches and return the canvas.
     */
    private Bitmap compositeImages(Bitmap bg) {
        Bitmap background = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_bg);
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int bitmapWidth = bg.getWidth();
        int bitmapHeight = bg.getHeight();
        // 计算空白背景的宽高
        if (bitmapHeight > bgHeight)
            // 剪切后图片高度
            bgH = bitmapHeight + 100;
        else bgH = bgHeight;
        Bitmap emptyBitmap = Bitmap.createBitmap(bgWidth, bgH, Bitmap.Config.ARGB_8888);
        // 生成空白Bitmap
        Canvas cv = new Canvas(emptyBitmap);
        Paint paint = new Paint();
        int red = Color.parseColor("#FFFF564E");
        int org = Color.parseColor("#FFFF903E");
        // The gradient spans one background height and mirrors beyond it, so on a taller canvas
        // the colours run back and forth every bgHeight pixels.
        LinearGradient shader = new LinearGradient(0, 0, 0, bgHeight, red, org, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        // A line at x 0 with a stroke twice the canvas width covers from -bgWidth to +bgWidth, so
        // it fills the whole canvas width over the full height.
        paint.setStrokeWidth(bgWidth * 2);
        if (bitmapHeight > bgHeight) {
            // 绘制一个长度为图片长度的渐变
            cv.drawLine(0, 0, 0, bgH, paint);
        }
        // 绘制背景图片
        cv.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.share_bg), 0, 0, null);
        // 绘制截图
        cv.drawBitmap(bg, (bgWidth - bitmapWidth) / 2, (bgH - bitmapHeight) / 2, null);
        cv.save();
        cv.restore();
        if (bitmapHeight < bgHeight) {
            // 计算截取起始坐标Y
            int marginTop = (bgH - bitmapHeight) / 2;
            // 截取新图
            return Bitmap.createBitmap(emptyBitmap, 0, marginTop,
                    emptyBitmap.getWidth(), bitmapHeight);
        } else {
            return emptyBitmap;
        }
    }

    /**
     * The height is the sum of the children's heights, which for a ScrollView is its full
     * scrollable content. If the view is not yet laid out, a width or height of 0 makes
     * createBitmap throw, and that exception reaches the handler's catch.
     */
    private Bitmap loadBitmapFromView(ScrollView v) {
        int w = v.getWidth();
        int h = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            h += v.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        return bitmap;
    }

    /**
     * Captures the whole window from its drawing cache and returns null when no cache is built.
     */
    private Bitmap loadBitmapFromViewSort(View v) {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        //b1为当前屏幕的截图
        if (b1 != null) {
            // 80dp is turned into pixels for the current screen. At a density of 3 this gives 240.
            int statusBarHeight = UIUtils.dp2px(UIUtils.getActivity(), 80);
            int width = v.getWidth();
            //获取需截取图 宽
            int height = v.getHeight();
            //获取需截取图 高
            int[] location = new int[2];
            //获取该图在屏幕的位置
            v.getLocationOnScreen(location);
            int x = 0;
            int y = statusBarHeight;
            // The cut starts at x 0 and y statusBarHeight, and is the view's height less three
            // times that value. A 2000px tall view at 240px gives rows 240 to 1520.
            b1 = Bitmap.createBitmap(b1, x, y, width, height - statusBarHeight * 3);
            //x, y起始点 width 宽度  height 高度
            try {
                String storage = Environment.getExternalStorageState();
                if (storage.equals(Environment.MEDIA_MOUNTED)) {
                    File directory = Environment.getExternalStorageDirectory();
                    File file = new File(directory, Calendar.getInstance().getTimeInMillis() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    String imagePath = file.getAbsolutePath();
                    Log.e("imagePath", imagePath);
                    // The toast with the path appears before the PNG is written, so it shows even
                    // if compress or close then throws.
                    Toast("图片保存成功" + imagePath);
                    b1.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                } else {
                    throw new Exception("创建文件失败!");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            v.destroyDrawingCache();
            v.setForegroundGravity(Gravity.CENTER);
        }
        // Returns the cropped bitmap whether or not saving succeeded.
        return b1;
    }
}
