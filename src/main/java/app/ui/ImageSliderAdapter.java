/*
 * Feeds a SliderViewAdapter from the items list. onCreateViewHolder builds a full-size ImageView
 * in code, and onBindViewHolder loads each SliderItem's image into it with Glide.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lion47.R;
import com.sara777.androidmatkaa.MainActivity;

import java.util.ArrayList;

/**
 * getCount() reports items.size(), so the slider shows nothing until items is filled. items is a raw list
 * and starts empty.
 */
public final class ImageSliderAdapter
        extends com.smarteist.autoimageslider.SliderViewAdapter<ImageSliderAdapter.SliderViewHolder> {

    public final Context context;

    /**
     * Every element must be a SliderItem, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final ArrayList items = new ArrayList();

    public ImageSliderAdapter(MainActivity mainActivity) {
        this.context = mainActivity;
    }

    @Override // com.smarteist.autoimageslider.SliderViewAdapter
    public final int getCount() {
        return items.size();
    }

    @Override // com.smarteist.autoimageslider.SliderViewAdapter
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        // The id lets SliderViewHolder find the view by R.id.iv_auto_image_slider; findViewById
        // called on the ImageView returns the view itself.
        image.setId(R.id.iv_auto_image_slider);
        // FIT_XY stretches each image to fill the slide and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SliderViewHolder(image);
    }

    @Override // com.smarteist.autoimageslider.SliderViewAdapter
    public final void onBindViewHolder(SliderViewHolder holder, int position) {
        SliderItem item = (SliderItem) items.get(position);
        // Glide is given the adapter's context, which is the MainActivity, so loads follow that
        // activity's lifecycle.
        Glide.with(context).load(item.image).into(holder.image);
    }

    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {

        public final ImageView image;

        /**
         * Holds the view the holder was built from, which here is the same ImageView as image.
         */
        public final View root;

        public SliderViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
            this.root = view;
        }
    }
}
