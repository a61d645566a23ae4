/*
 * Turns two-finger touch streams into incremental rotation angles. For each event, the slope
 * between the first two pointers is converted to an angle with atan, and the difference from the
 * previous slope goes to the listener along with the midpoint of the two pointers. The reference
 * slope is reset on pointer down and pointer up, so each move compares against the current finger
 * pair. Jumps larger than 120 degrees are not reported, but they still become the new reference.
 */
package com.yb.ballworld.information.widget;

import android.view.MotionEvent;

public class RotateGestureDetector {
    /**
     * These hold the coordinates of pointers 0 and 1 from the latest computeSlope call; the
     * onRotate call reads them to compute the centre point.
     */
    private float x1, y1, x2, y2;
    private float lastSlope;
    private float currentSlope;

    public interface OnRotateListener {
        /**
         * 旋转手势回调
         *
         * @param rotateAngle
         *            相邻两次触摸点的角度
         * @param centerX
         *            两指间中心点的x坐标
         * @param centerY
         *            两指间中心点的y坐标
         * */
        public void onRotate(float rotateAngle, float centerX, float centerY);
    }

    private OnRotateListener mOnRotateListener;

    public RotateGestureDetector(OnRotateListener onRotateListener) {
        mOnRotateListener = onRotateListener;
    }

    /**
     * 计算两指之间的斜率
     * */
    private float computeSlope(MotionEvent event) {
        x1 = event.getX(0);
        y1 = event.getY(0);
        x2 = event.getX(1);
        y2 = event.getY(1);
        // When both x values are equal, the float division yields an infinite slope (NaN if the
        // points coincide), and atan of an infinite slope gives 90 degrees.
        return (y2 - y1) / (x2 - x1);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // 计算第一次斜率
                if (event.getPointerCount() == 2) {
                    lastSlope = computeSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算第二次斜率
                if (event.getPointerCount() > 1) {
                    currentSlope = computeSlope(event);
                    // 根据斜率计算角度
                    double angle = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(lastSlope));
                    // 角度相差大于120度则过滤掉这次回调
                    if (Math.abs(angle) <= 120) {
                        mOnRotateListener.onRotate((float) angle, (x1 + x2) / 2, (y1 + y2) / 2);
                    }
                    lastSlope = currentSlope;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 第一指或第二指抬起时
                if (event.getPointerCount() == 2) {
                    // ACTION_POINTER_UP still counts the pointer that is leaving, so a count of 2
                    // means the gesture is dropping to one finger.
                    lastSlope = computeSlope(event);
                }
                break;
        }
    }
}
