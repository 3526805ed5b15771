/*
 * Full-screen image viewer dialog. The caller fills pics and sets any flags, then shows the
 * dialog. onCreate builds one inflated page per PicBean, loads each image with Glide and passes
 * the pages to a ViewPager. A page-change listener and click listeners receive this dialog; click
 * listeners use code 0 for the download button and 1 for each image.
 */
package com.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.utils.DensityUtils;

import java.util.ArrayList;

import v3.PicDialogClickListener;
import v3.PicPageChangeListener;
import v3.PicPagerAdapter;

import zhy.iot.R;
import zhy.iot.bean.PicBean;

public class CommonPicDialog extends AppCompatDialog  {
    public final Context context;
    public ViewPagerForPhoto viewPager;

    public TextView countView;
    /**
     * Holds one inflated page per picture, in pics order. onCreate appends to it, and the pager
     * adapter is given this same list.
     */
    public final ArrayList pageViews = new ArrayList();

    /**
     * Must be assigned before the dialog is first shown, because onCreate iterates it and casts
     * each element to PicBean.
     */
    public ArrayList pics;

    public static final int START_INDEX = 0;

    /**
     * When true, each image gets a RoundedCorners transform of cornerRadius pixels on top of
     * fitCenter.
     */
    public boolean useOverrideSize = false;
    public boolean hideDownload = false;

    public int cornerRadius = 90;

    public CommonPicDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pic_review);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE  // 保持布局状态
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延伸到导航栏区域
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到状态栏区域
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes the window to the whole screen instead of the dialog style's default size.
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.getScreenHeight();
        window.setAttributes(params);

        viewPager = (ViewPagerForPhoto) findViewById(R.id.vp);
        countView = (TextView) findViewById(R.id.tv_count);

        findViewById(R.id.ib_download).setOnClickListener(new PicDialogClickListener(this, 0));
        // The click listener stays attached; hiding removes the button from both view and layout.
        if (hideDownload){
            findViewById(R.id.ib_download).setVisibility(View.GONE);
        }
        for (Object url : pics) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_pic, null);
            ImageView photoView = (ImageView) view.findViewById(R.id.iv_pic);
            photoView.setOnClickListener(new PicDialogClickListener(this, 1));
            if (useOverrideSize) {
                com.bumptech.glide.Glide.with(photoView).load(((PicBean)url).getUrl()).fitCenter()
                        .transform(new RoundedCorners(cornerRadius)).into(photoView);
            }else {
                com.bumptech.glide.Glide.with(photoView).load(((PicBean)url).getUrl()).fitCenter().into(photoView);
            }
            pageViews.add(view);
        }
        // With a single picture the counter text is left unset; with three pictures it reads
        // "1/3".
        if (pageViews.size() > 1) {
            countView.setText((START_INDEX + 1) + "/" + pageViews.size());
        }
        viewPager.setAdapter(new PicPagerAdapter(pageViews));
        viewPager.addOnPageChangeListener(new PicPageChangeListener(this));
        viewPager.setCurrentItem(START_INDEX);
    }
}
