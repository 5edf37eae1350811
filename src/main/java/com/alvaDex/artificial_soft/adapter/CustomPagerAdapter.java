/*
 * Feeds an image slider. Each page inflates swip_layout, loads one image URL from imageList into
 * it with Glide, and is added to the pager's container. getCount reports Integer.MAX_VALUE pages
 * and instantiateItem wraps the position around the list, so the slider can keep moving forward
 * through the same images.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.alvaDex.artificial_soft.R;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private List<String> imageList;
    private Context context;


    public CustomPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList=imageList;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Images cycle by position, so a page made again shows the same image. With 3 images, pages
        // 0, 1, 2, 3 show 0, 1, 2, 0. The list must not be empty.
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.swip_layout,container,false);
        ImageView imageView=view.findViewById(R.id.slider_image);
        Glide.with(context).load(imageList.get(position % imageList.size()))
                .placeholder(R.drawable.placeholder).into(imageView);

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires swip_layout's root to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        container.removeView((ConstraintLayout)object);
    }
}
