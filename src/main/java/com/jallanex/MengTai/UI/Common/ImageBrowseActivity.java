/*
 * Shows the intent's image addresses one per page in a ViewPager, each loaded by Glide into a new
 * ImageView, with an "n/total" label that the page listener keeps in step.
 */
package com.jallanex.MengTai.UI.Common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.R;

import java.util.ArrayList;

/**
 * Pictures shown one at a time, from the "position"th of the addresses in "imagePath"; a tap
 * closes the page.
 */
public class ImageBrowseActivity extends BaseActivity {

    private ArrayList<String> images;
    private TextView indexText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public void initView() {
        images = getIntent().getStringArrayListExtra("imagePath");
        // A missing extra becomes an empty list, so getCount and the label still have a list to
        // read.
        if (images == null) {
            images = new ArrayList<>();
        }
        indexText = (TextView) findViewById(R.id.tv_image_browse_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image_browse);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built as the pager asks for them and removed in destroyItem, so only
                // the pages the pager keeps alive hold views.
                ImageView imageView = new ImageView(ImageBrowseActivity.this);
                Glide.with(ImageBrowseActivity.this).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The label is set directly because selecting position 0, which is already current, fires
        // no page-selected callback.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions are 0-based and the label is 1-based: position 2 of 5 images reads "3/5".
        indexText.setText((position + 1) + "/" + images.size());
    }
}
