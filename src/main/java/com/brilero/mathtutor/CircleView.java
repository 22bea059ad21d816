/*
 * Draws a red circle at a fixed spot, a 50x50 tile bitmap that follows the finger, and a counter
 * of how many times the view has been drawn. onTouchEvent writes the touch position into circleX
 * and circleY, then invalidate() triggers onDraw, which paints the tile at that position, so the
 * circle itself never moves.
 */
package com.brilero.mathtutor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class CircleView extends View{

    /**
     * Raised by each onDraw after it is shown, so the first frame reads "Nr. 0".
     */
    private int cnt = 0;
    
    private Paint redPaint = new Paint();
    private int circleX, circleY;
    private float radius;
    private float scale;
    private Paint bluePaint;
    private Bitmap bmpOneTile;
    
    public CircleView(Context context) {
        super(context);
        
        redPaint.setAntiAlias(true);
        redPaint.setColor(Color.RED);
        circleX = 100;
        circleY = 100;
        radius = 30;
        
        // Density scales the text size, e.g. a density of 2.0 gives 20 * 2.0 = 40 px text.
        scale = context.getResources().getDisplayMetrics().density;

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(Color.BLUE);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setTextAlign(Paint.Align.LEFT);
        bluePaint.setTextSize(20 * scale);
        
        bmpOneTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_1);
        // The tile is 50x50 px whatever the density, and the touch offsets below depend on that
        // size.
        bmpOneTile = Bitmap.createScaledBitmap(bmpOneTile, 50, 50, false);

}
    
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawCircle(200, 200, radius, redPaint);
        canvas.drawBitmap(bmpOneTile, circleX , circleY , null);        

        // The baseline sits at four text heights, e.g. 160 px down for 40 px text.
        canvas.drawText("Nr. " + cnt++, 10, 4 * bluePaint.getTextSize(), bluePaint);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // Down and up subtract the full tile size, so touching (300,400) puts the tile's
            // top-left corner at (250,350), while a move centres it at (275,375).
            circleX = eventX - 50;
            circleY = eventY - 50;
            break;
        case MotionEvent.ACTION_MOVE:
            circleX = eventX - 25;
            circleY = eventY - 25;
            break;
        case MotionEvent.ACTION_UP:
            circleX = eventX - 50;
            circleY = eventY - 50;
            break;
        }
        
        invalidate();
        // Returning true keeps the move and up events of the same gesture coming to this view.
        return true;
    }

}
