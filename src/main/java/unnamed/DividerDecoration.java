/*
 * Draws a horizontal line under each RecyclerView row. getItemOffsets reserves stroke-width pixels
 * below each row, and onDraw paints the line into that gap, fading it with the row's own alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * The color's alpha as given, kept so onDraw can scale it per row without compounding earlier
     * setAlpha calls.
     */
    private final int alpha;

    public DividerDecoration(@ColorInt int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        alpha = paint.getAlpha();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (position < state.getItemCount()) {
            outRect.set(0, 0, 0, (int) paint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Half the stroke, because a line is centred on its y; e.g. a 4px stroke is drawn at
        // bottom + 2 and covers bottom to bottom + 4, the gap getItemOffsets reserved.
        final int width = (int) (paint.getStrokeWidth() / 2);
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View view = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            if (position < state.getItemCount()) {
                final float alpha = view.getAlpha();
                // E.g. a color alpha of 255 and a row fading at 0.5 gives 127, so the divider
                // fades with its row.
                paint.setAlpha((int) (this.alpha * alpha));
                // Translation is added so the line follows rows while they are animated.
                final float y = view.getBottom() + width + view.getTranslationY();
                c.drawLine(view.getLeft() + view.getTranslationX(), y, view.getRight() + view.getTranslationX(), y, paint);
            }
        }
    }
}
