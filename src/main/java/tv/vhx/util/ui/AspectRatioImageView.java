/*
 * Sizes an image view so its sides keep a set ratio of width to height. onMeasure takes the base
 * side from its measure spec and derives the other side through calculateLength. If the derived
 * side exceeds the view's max width or height, it pins that side to the max and shrinks the base
 * side to match.
 */
package tv.vhx.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; used until setAspectRatio changes it.
     */
    private static final float DEFAULT_ASPECT_RATIO = 1.7777778f;

    private float aspectRatio = DEFAULT_ASPECT_RATIO;
    /**
     * Which side is taken from the parent's spec; the other is derived from it.
     */
    private AspectRatioConstraintBase aspectRatioConstraintBase = AspectRatioConstraintBase.WIDTH;

    public enum AspectRatioConstraintBase {
        WIDTH,
        HEIGHT
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final boolean widthBased = AspectRatioConstraintBase.WIDTH == aspectRatioConstraintBase;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (widthBased) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }

        int maxLimit;
        if (widthBased) {
            maxLimit = getMaxHeight();
        } else {
            maxLimit = getMaxWidth();
        }

        // Width-based, 1080 wide at 1.7777778 gives 607 high; if the max height were 500, the
        // height becomes 500 and the width 888 instead.
        int newLimit = calculateLength(aspectRatioConstraintBase, widthMeasureSpec, heightMeasureSpec);
        if(newLimit > maxLimit) {
            if(widthBased) {
                // The max is passed where a spec is expected; MeasureSpec.getSize leaves a plain
                // pixel count of normal size unchanged.
                size = calculateLength(AspectRatioConstraintBase.HEIGHT, widthMeasureSpec, maxLimit);
            } else {
                size = calculateLength(AspectRatioConstraintBase.WIDTH, maxLimit, heightMeasureSpec);
            }
        } else {
            maxLimit = newLimit;
        }

        if (widthBased) {
            setMeasuredDimension(size, maxLimit);
        } else {
            setMeasuredDimension(maxLimit, size);
        }
    }

    private int calculateLength(AspectRatioConstraintBase aspectRatioConstraintBase,
                                final int widthMeasureSpec,
                                final int heightMeasureSpec) {

        final boolean widthBased = AspectRatioConstraintBase.WIDTH == aspectRatioConstraintBase;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (widthBased) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        // The cast truncates toward zero, so 607.5 becomes 607.
        return (int) (size * (widthBased ? 1.0f / aspectRatio : aspectRatio));
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(final float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public AspectRatioConstraintBase getAspectRatioConstraintBase() {
        return aspectRatioConstraintBase;
    }

    public void setAspectRatioConstraintBase(final AspectRatioConstraintBase aspectRatioConstraintBase) {
        this.aspectRatioConstraintBase = aspectRatioConstraintBase;
    }

}
