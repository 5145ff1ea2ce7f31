package com.galdelia.mypc.zhuawawa.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * TextView that renders an HTML fragment. Images (&lt;img src&gt;) are fetched with Glide and
 * shown at the text width, keeping their aspect ratio, once loaded; links are clickable.
 */
public class HtmlTextView extends AppCompatTextView {

    private CharSequence mHtml;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String html) {
        mHtml = html;
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(html == null ? "" : Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                UrlDrawable drawable = new UrlDrawable();
                loadImage(source, drawable);
                return drawable;
            }
        }, null));
    }

    private void loadImage(String source, final UrlDrawable drawable) {
        if (source == null || source.length() == 0) return;
        final CharSequence html = mHtml;
        Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A newer setRichText call has replaced the text this image belonged to.
                if (html != mHtml) return;
                int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (maxWidth > 0 && width > 0) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.inner = new BitmapDrawable(getResources(), resource);
                drawable.inner.setBounds(0, 0, width, height);
                drawable.setBounds(0, 0, width, height);
                // Re-setting the same text makes the layout pick up the new image size.
                setText(getText());
            }
        });
    }

    /**
     * Placeholder handed to Html; it draws the loaded image once Glide delivers it.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }
    }
}
