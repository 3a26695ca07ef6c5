package images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target for drawables that hands the loaded drawable to one method. */
public abstract class ImageTarget extends CustomTarget<Drawable> {
    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        onResourceReady((Object) resource);
    }

    public abstract void onResourceReady(Object resource);
}
