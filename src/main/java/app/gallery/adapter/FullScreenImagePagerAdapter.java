package app.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import c.b.a.j;
import c.b.a.s.f_2;
import c.b.a.s.k.d_2;

import com.tcs.marathonproduct.gallery.beans.Images;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.utils.TouchImageView;

import java.util.ArrayList;

/**
 * The adapter for the full screen pager (also touchScreen enabled via the custom touchImagView)
 */
public class FullScreenImagePagerAdapter extends b.y.a.a_2 {

    public final ArrayList<Images> images;

    public FullScreenImagePagerAdapter(ArrayList<Images> images) {
        this.images = images;
    }

    @Override
    public boolean a(View view, Object o) {
        return view == o;
    }

    @Override
    public int a() {
        return images != null && images.size() > 0 ? images.size() : 0;
    }

    @Override
    public Object a(final ViewGroup container, final int position) {
        LayoutInflater inflater = null;
        View viewLayout = null;
        try {
            inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewLayout = inflater.inflate(R.layout.fullscreen_image_item_layout, container, false);

            final TouchImageView imageView = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);
            final ViewFlipper flipper = (ViewFlipper) viewLayout.findViewById(R.id.rl_rootView);
            final TextView errorText = (TextView) viewLayout.findViewById(R.id.txt_error_message_inner);

            final Context context = container.getContext();

            f_2 placeHolderDrawable = new f_2()
                    .a(c.b.a.o.m.k.a)
                    .b(context.getResources().getDrawable(R.drawable.gallery_default_image))
                    .a(context.getResources().getDrawable(R.drawable.gallery_default_image));

            // the load model and its flag are set directly on the request builder
            j request = c.b.a.c_2.d(context).e();
            request.G = images.get(position);
            request.M = true;
            request.a(placeHolderDrawable).a(new c.b.a.s.j.b_2(imageView) {
                        @Override
                        public void a(Object o, d_2 transition) {
                            Bitmap bitmap = (Bitmap) o;
                            super.a(bitmap, transition);

                            if (bitmap != null) {
                                flipper.setDisplayedChild(0);
                                imageView.setZoomEnabled(true);
                            } else {
                                flipper.setDisplayedChild(2);
                                errorText.setText(context.getResources().getString(R.string.no_data_found));
                            }
                        }
                    });
            container.addView(viewLayout);
        } catch (Exception e) {
            e.getMessage();
        }
        return viewLayout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        try {
            container.removeView((RelativeLayout) object);
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
