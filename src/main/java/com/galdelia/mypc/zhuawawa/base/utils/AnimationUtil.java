/*
 * Flies a small image from one view to another along a quadratic curve drawn over the activity's
 * decor view. playAnimation adds a 10dp ImageView and builds the path between the two views'
 * window positions. A ValueAnimator then moves the image along that path and repeats ten times.
 * Each repeat reports perRepeatCount to the CallBack, and the end removes the image and reports
 * completion, so setCallBack must be called first.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AnimationUtil {
    private PathMeasure mPathMeasure;
    private CallBack mCallBack;
    /**
     * Holds only the latest animator, so cancelAnimation stops only the most recent playAnimation
     * call.
     */
    ValueAnimator valueAnimator;
    int perRepeatCount = 0;

    public interface CallBack {
        void onAnimationRepeat(int perRepeatCount);

        void onAnimationEnd();
    }

    public void setCallBack(CallBack t) {
        this.mCallBack = t;
    }

    public void playAnimation(Activity mActivity, int res, ImageView fromImg, ImageView targetView, final int invalidCount) {
        final ImageView mImg = new ImageView(mActivity);
        mImg.setImageResource(res);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimenUtil.dip2px(mActivity, 10), DimenUtil.dip2px(mActivity, 10));
        final ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        rootView.addView(mImg, params);
        int[] rootLoc = new int[2];
        rootView.getLocationInWindow(rootLoc);
        int[] startLoc = new int[2];
        fromImg.getLocationInWindow(startLoc);
        int[] targetLoc = new int[2];
        targetView.getLocationInWindow(targetLoc);
        // Subtracting the root's window position gives coordinates relative to the decor view,
        // where the image is added. The start point sits a third of the way across fromImg and a
        // quarter of the way down.
        float startX = startLoc[0] - rootLoc[0] + fromImg.getWidth() / 3;
        float startY = startLoc[1] - rootLoc[1] + fromImg.getHeight() / 4;
        // 终点坐标：目标控件坐标-父布局容器坐标+1/5目标控件宽度
        float toX = targetLoc[0] - rootLoc[0] + targetView.getWidth() / 5;
        float toY = targetLoc[1] - rootLoc[1];
        // 开始绘制贝塞尔曲线
        Path path = new Path();
        // 移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        // 使用二次萨贝尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
        path.quadTo(startX, (startY + toY) / 3, toX, toY);
        // mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        mPathMeasure = new PathMeasure(path, false);
        final PathMeasure pathMeasure = mPathMeasure;
        final float[] currentPosition = new float[2];
        // 属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // invalidCount is split over the ten repeats: 25 gives 2 per repeat, 20 in total, while
        // any value below 10 gives 0.
        perRepeatCount = invalidCount / 10;
        if (perRepeatCount < 1) {
            perRepeatCount = 0;
        }
        valueAnimator.setDuration(220);
        // Ten repeats plus the first run make eleven passes of 220 ms, about 2.4 seconds in all.
        valueAnimator.setRepeatCount(10);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前点坐标封装到currentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距
                // 离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // currentPosition此时就是中间距离点的坐标值
                float value = (float) animation.getAnimatedValue();
                // The animated value is a distance along the path, from 0 up to its length, and it
                // is turned into a point here.
                pathMeasure.getPosTan(value, currentPosition, null);
                // 动画图片的坐标设置为该中间点的坐标
                mImg.setTranslationX(currentPosition[0]);
                mImg.setTranslationY(currentPosition[1]);

            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(mImg);
                animation.cancel();
                // Called without a null check, so a CallBack must be set. cancelAnimation also
                // reaches this point, since cancelling a ValueAnimator ends it.
                mCallBack.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                mCallBack.onAnimationRepeat(perRepeatCount);
            }
        });
    }

    public void cancelAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }
}
