/*
 * A tab strip container that paints, below its child tab views, a coloured indicator under the
 * selected tab, a thin bottom border and vertical dividers between tabs. The pager reports scroll
 * progress through setScrollPosition, and onDraw moves the indicator's edges and blends its colour
 * between the current tab and the next. Colours come from a custom TabColorizer when one is set,
 * otherwise from TabColors built from the theme's foreground colour. Each setter calls invalidate,
 * so the next frame shows the change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.iapp.deshbakti.ringtones.Independence.Day.R;
import com.iapp.deshbhakti.ringtones.Independence.Day.SlidingTabLayout;

public class TabIndicatorView extends LinearLayout {

    private final int selectedIndicatorHeight;
    private final Paint selectedIndicatorPaint;
    private final Paint dividerPaint;
    private final float dividerHeightFraction;
    private final int bottomBorderHeight;
    private final Paint bottomBorderPaint;
    private final TabColors defaultColorizer;
    private final int bottomBorderColor;
    /**
     * Index of the tab the indicator starts from; onDraw needs it to be a valid child index.
     */
    private int position;
    /**
     * How far the scroll has moved toward the next tab, 0 at rest; at 0.25 the indicator sits a
     * quarter of the way across.
     */
    private float positionOffset;
    private SlidingTabLayout.TabColorizer customColorizer;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    TabIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // LinearLayout skips onDraw when it has no background; clearing this flag makes onDraw
        // run.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedValue typedValue = new TypedValue();
        // After resolving, typedValue.data holds the colour given by the theme's foregroundColor
        // attribute.
        context.getTheme().resolveAttribute(R.attr.foregroundColor, typedValue, true);
        int color = typedValue.data;
        // Same RGB as the theme colour with alpha 38 out of 255, so the border is faint.
        bottomBorderColor = withAlpha(color, (byte) 38);
        defaultColorizer = new TabColors();
        // A single fixed colour, so every tab gets the same indicator until
        // setSelectedIndicatorColors replaces it.
        defaultColorizer.setIndicatorColors(new int[] { -13388315 });
        defaultColorizer.setDividerColors(new int[] { withAlpha(color, (byte) 32) });
        // Sizes in dp are converted to pixels and truncated: at density 3 the border is 6 px and
        // the indicator 24 px.
        bottomBorderHeight = ((int) (2.0F * density));
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);
        selectedIndicatorHeight = ((int) (density * 8.0F));
        selectedIndicatorPaint = new Paint();
        // Dividers cover half of the view height, centred vertically.
        dividerHeightFraction = 0.5F;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (density * 1.0F));
    }

    /**
     * Keeps the colour's RGB and swaps its alpha; the byte widens to int, so 38 stays 38.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Weights color1 by ratio and color2 by the rest, channel by channel, and returns an opaque
     * colour; ratio 0.25 with reds 200 and 100 gives 125.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float rho = 1.0F - ratio;
        int red = (int) (ratio * Color.red(color1) + rho * Color.red(color2));
        int green = (int) (ratio * Color.green(color1) + rho * Color.green(color2));
        int blue = (int) (ratio * Color.blue(color1) + rho * Color.blue(color2));
        return Color.rgb(red, green, blue);
    }

    public void setScrollPosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    public void setCustomColorizer(SlidingTabLayout.TabColorizer colorizer) {
        this.customColorizer = colorizer;
        invalidate();
    }

    /**
     * Clearing customColorizer makes the default colorizer, now holding these colours, take
     * effect.
     */
    public void setSelectedIndicatorColors(int... colors) {
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int viewHeight = getHeight();
        int childCount = getChildCount();
        // The fraction is clamped to 0..1 first, so a height of 100 with 0.5 gives 50 px.
        int dividerHeightPx = (int) (Math.min(Math.max(0.0F, dividerHeightFraction), 1.0F) * viewHeight);
        SlidingTabLayout.TabColorizer customColorizer = this.customColorizer != null ? this.customColorizer : defaultColorizer;
        if (childCount > 0) {
            // getChildAt returns null when position is not below childCount, and the next line
            // would then throw.
            View selectedTitleView = getChildAt(position);
            int selectedLeft = selectedTitleView.getLeft();
            int selectedRight = selectedTitleView.getRight();
            int color = customColorizer.getIndicatorColor(position);
            // Blending happens only mid-scroll and never at the last tab, which has no next
            // neighbour.
            if (positionOffset > 0.0F && position < getChildCount() - 1) {
                int nextColor = customColorizer.getIndicatorColor(position + 1);
                if (color != nextColor) {
                    // nextColor is weighted by positionOffset, so the colour moves fully to the
                    // next tab's as the offset nears 1.
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(position + 1);
                // Each edge is interpolated linearly: a left edge of 0 and a next left of 200 at
                // offset 0.25 give 50.
                selectedLeft = (int) (nextTitle.getLeft() * positionOffset + selectedLeft * (1.0F - positionOffset));
                selectedRight = (int) (nextTitle.getRight() * positionOffset + selectedRight * (1.0F - positionOffset));
            }
            selectedIndicatorPaint.setColor(color);
            canvas.drawRect(selectedLeft, viewHeight - selectedIndicatorHeight, selectedRight, viewHeight, selectedIndicatorPaint);
        }
        canvas.drawRect(0.0F, viewHeight - bottomBorderHeight, getWidth(), viewHeight, bottomBorderPaint);
        // Centres the dividers: with a height of 100 and dividers of 50 px, each line runs from 25
        // to 75.
        int dividerStart = (viewHeight - dividerHeightPx) / 2;
        // Draws childCount - 1 dividers, each at the right edge of a tab, so none follows the last
        // tab.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(customColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), dividerStart, child.getRight(), dividerStart + dividerHeightPx, dividerPaint);
        }
    }

    static class TabColors implements SlidingTabLayout.TabColorizer {

        private int[] indicatorColors;
        private int[] dividerColors;

        private TabColors() {
        }

        @Override
        public final int getIndicatorColor(int position) {
            // Position modulo the array length: with three colours, position 4 uses index 1; the
            // array must hold at least one colour.
            return indicatorColors[(position % indicatorColors.length)];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        @Override
        public final int getDividerColor(int position) {
            // Dividers cycle the same way; the default setup holds one colour, so all dividers
            // match.
            return dividerColors[(position % dividerColors.length)];
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }

    }

}
