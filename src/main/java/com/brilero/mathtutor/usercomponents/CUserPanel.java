/*
 * Draws a framed rectangular panel, text and bitmap buttons onto a canvas supplied at
 * construction, and hit-tests touch points against the buttons it drew. drawPanel records the
 * panel corners in m_fLeft through m_fBottom, and every later text and bitmap call positions its
 * content relative to m_fLeft and m_fTop, so drawPanel should run first. Each drawBitmap variant
 * remembers its bitmap and absolute top-left, and the matching is* method tests a point against
 * that stored rectangle. An is* call therefore needs its draw call to have run first, or it reads
 * a null bitmap.
 */
package com.brilero.mathtutor.usercomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.view.View;

import com.brilero.mathtutor.R;

public class CUserPanel extends View {
	/**
	 * Target of every draw call; only the two-argument constructor sets it.
	 */
	private Canvas m_cCanvas;
	/**
	 * Panel bounds in canvas pixels, written by drawPanel; m_fLeft and m_fTop act as the origin
	 * for all text and bitmap positions.
	 */
	public float m_fLeft = 0, m_fTop = 0, m_fRight = 0, m_fBottom = 0;
	Bitmap m_bStartBtm;
	Bitmap m_bSaveBtm;
	Bitmap m_bLoadBtm;
	Bitmap m_bNewBtm;
	Bitmap m_bHelpBtm;
	/**
	 * Public so callers can read the current next and previous images; they are assigned only by
	 * drawBitmapHelpNext and drawBitmapHelpPrev.
	 */
	public Bitmap m_bHelpBtnNext;
	public Bitmap m_bHelpBtnPrev;
	Bitmap m_bPlusBtm;
	Bitmap m_bMinusBtm;
	Bitmap m_bMultiBtm;
	Bitmap m_bDivBtm;
	Bitmap m_bAllBtm;
	/**
	 * Absolute top-left of each button, one pair per bitmap above; each pair reflects only the
	 * most recent draw of that button.
	 */
	int m_iXStart = 0, m_iYStart = 0;
	int m_iXSave = 0, m_iYSave = 0;
	int m_iXLoad = 0, m_iYLoad = 0;
	int m_iXNew = 0, m_iYNew = 0;
	int m_iXHelp = 0, m_iYHelp = 0;
	int m_iXHelpNext = 0, m_iYHelpNext = 0;
	int m_iXHelpPrev = 0, m_iYHelpPrev = 0;
	int m_iXPlus = 0, m_iYPlus = 0;
	int m_iXMinus = 0, m_iYMinus = 0;
	int m_iXMulti = 0, m_iYMulti = 0;
	int m_iXDiv = 0, m_iYDiv = 0;
	int m_iXAll = 0, m_iYAll = 0;
	
	//type parameters for drawing text
	private Paint textPaint; 


	
	
	public CUserPanel(Context context) {
		super(context);
		initText();
	}

	public CUserPanel(Context context, Canvas canvas) {
		super(context);
		m_cCanvas = canvas;
		
		initText();
	}

	private void initPanelCoordonates(float fLeft, float fTop, float fRight,
			float fBottom) {
		this.m_fLeft = fLeft;
		this.m_fTop = fTop;
		this.m_fRight = fRight;
		this.m_fBottom = fBottom;

	}
	
	/**
	 * Builds the default paint used by the short drawText overload. Its text size also sets the
	 * baseline offset in every drawText overload.
	 */
	private void initText() {
		// get our standard text size from values/dimens.xml
		int textSize = getResources().getDimensionPixelOffset(R.dimen.myFontSize); 
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.rgb(74 , 19 , 8)); 
		textPaint.setStyle(Style.STROKE);
		textPaint.setTextAlign(Align.LEFT);
		Typeface font = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/sciflysans.ttf");
		textPaint.setTypeface(font);

		
		textPaint.setTextSize(textSize);
	}
	
	/**
	 * Subtracts half a pixel, then divides by the display density; for example, size 101 at
	 * density 2.0 gives 50.25.
	 */
	public float convertFromDp(int size){
		return (size - 0.5f) / getResources().getDisplayMetrics().density;
	}

	/**
	 * Passing -1 for both colors gives the default grey frame and no fill.
	 */
	public void drawPanel(int iX, int iY, int iWidth, int iHeight) {
		this.drawPanel(iX, iY, iWidth, iHeight, -1, -1);
	}

	public void drawPanel(int iX, int iY, int iWidth, int iHeight,
			int iBkColor, int iFrameColor) {
		this.drawPanel(iX, iY, iWidth, iHeight, iBkColor, iFrameColor, 2);
	}

	/**
	 * Example: iX 10, iY 20, iWidth 100, iHeight 50 gives corners (10,20) and (110,70), which
	 * become m_fLeft, m_fTop, m_fRight and m_fBottom.
	 */
	public void drawPanel(int iX, int iY, int iWidth, int iHeight,
			int iBkColor, int iFrameColor, int iLineWidth) {
		float fXTopLeft = iX;
		float fYTopLeft = iY;
		float fXBottomRight = iX + iWidth;
		float fYBottomRight = iY + iHeight;

		this.initPanelCoordonates(fXTopLeft, fYTopLeft, fXBottomRight,
				fYBottomRight);

		Paint p = new Paint();
		// -1 selects the default grey, so an int color equal to -1 (opaque white) also produces
		// grey.
		p.setColor(iFrameColor == -1 ? Color.rgb(192, 192, 192) : iFrameColor);
		p.setStrokeWidth(iLineWidth);
		p.setStyle(Style.STROKE);

		m_cCanvas.drawRect(fXTopLeft, fYTopLeft, fXBottomRight, fYBottomRight,
				p);

		// The fill is drawn after the outline over the same rectangle, so it covers the inner half
		// of the frame stroke.
		if (iBkColor != -1) {
			p.setColor(iBkColor);
			p.setStrokeWidth(2);
			p.setStyle(Style.FILL);

			m_cCanvas.drawRect(fXTopLeft, fYTopLeft, fXBottomRight,
					fYBottomRight, p);
		}
	}
	
	public void drawText(String sText, int iX, int iY){
		int textX = iX + (int) m_fLeft;
		// iY is treated as the top of the text: adding the text size moves the baseline down. For
		// example, size 24, iY 5 and m_fTop 20 give a baseline at 49.
		int textY = (int) textPaint.getTextSize() + iY + (int) m_fTop;

		m_cCanvas.drawText(sText, textX, textY,
				textPaint); 
	}
	
	public void drawText(String sText, int iX, int iY, Align textAlign, int textSize){
		this.drawText(sText, iX, iY, textAlign, -1, textSize);
	}
	
	public void drawText(String sText, int iX, int iY, Align textAlign, int iColor, int textSize){
		this.drawText(sText, iX, iY, textAlign, iColor, textSize, null);
	}
	public void drawText(String sText, int iX, int iY, Align textAlign, int iColor, int textSize, Typeface tf){

		Paint p = null;
		
		// A null alignment reuses the default paint, so iColor, textSize and tf have no effect in
		// that case.
		if(textAlign != null){
			p = new Paint();
			p.setAntiAlias(true);
			p.setColor(iColor == -1 ? Color.rgb(74 , 19 , 8) : iColor );//this is a dark brown color
			p.setStyle(Style.STROKE);
			p.setTextAlign(textAlign);
			if(null == tf){
				// With no typeface supplied, the font is loaded from assets again on every call.
				tf = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/sciflysans.ttf");
			}
			
			p.setTypeface(tf);
			p.setTextSize(textSize);
		} else {
			p = textPaint;
		}
		
		int textX = iX + (int) m_fLeft;
		// The baseline offset uses textPaint's size even when p was built with a different
		// textSize.
		int textY = (int) textPaint.getTextSize() + iY + (int) m_fTop;

		m_cCanvas.drawText(sText, textX, textY,
				p); 
	}

	public void drawBitmap(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		// Stores the bitmap and its absolute position so isStart can later test the same area.
		m_iXStart = iX + (int) m_fLeft;
		m_iYStart = iY + (int) m_fTop;
		m_bStartBtm=bBtm;
		m_cCanvas.drawBitmap(m_bStartBtm, m_iXStart, m_iYStart, p);
		
	}
	
	public boolean isStart(int x, int y) {
		// The strict comparisons exclude the edge pixels: a 40-pixel-wide bitmap at x 100 accepts
		// x from 101 to 139. If drawBitmap has not run, m_bStartBtm is null and this throws.
		return (x > m_iXStart && x < m_iXStart + m_bStartBtm.getWidth()
				&& y > m_iYStart && y < m_iYStart + m_bStartBtm.getHeight());
	}
	
	/**
	 * Relies on the bitmap and position stored by drawBitmapHelp.
	 */
	public boolean isHelp(int x, int y) {
		return (x > m_iXHelp && x < m_iXHelp + m_bHelpBtm.getWidth()
				&& y > m_iYHelp && y < m_iYHelp + m_bHelpBtm.getHeight());
	}

	/**
	 * Relies on the state stored by drawBitmapHelpNext.
	 */
	public boolean isNext(int x, int y) {
		return (x > m_iXHelpNext && x < m_iXHelpNext + m_bHelpBtnNext.getWidth()
				&& y > m_iYHelpNext && y < m_iYHelpNext + m_bHelpBtnNext.getHeight());
	}
	
	/**
	 * Relies on the state stored by drawBitmapHelpPrev.
	 */
	public boolean isPrev(int x, int y) {
		return (x > m_iXHelpPrev && x < m_iXHelpPrev + m_bHelpBtnPrev.getWidth()
				&& y > m_iYHelpPrev && y < m_iYHelpPrev + m_bHelpBtnPrev.getHeight());
	}
	
	/**
	 * Follows the same pattern as drawBitmap, but keeps its own fields, so the save area stays
	 * testable after other buttons are drawn.
	 */
	public void drawBitmapSave(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXSave = iX + (int) m_fLeft;
		m_iYSave = iY + (int) m_fTop;
		m_bSaveBtm=bBtm;
		m_cCanvas.drawBitmap(m_bSaveBtm, m_iXSave, m_iYSave, p);
	
		
	}
	
	/**
	 * Tests against the rectangle stored by the last drawBitmapSave call; its edges are excluded.
	 */
	public boolean isSave(int x, int y) {
		return (x > m_iXSave && x < m_iXSave + m_bSaveBtm.getWidth()
				&& y > m_iYSave && y < m_iYSave + m_bSaveBtm.getHeight());
	}
	
	/**
	 * Records the load button's absolute position for isLoad.
	 */
	public void drawBitmapLoad(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXLoad = iX + (int) m_fLeft;
		m_iYLoad = iY + (int) m_fTop;
		m_bLoadBtm=bBtm;
		m_cCanvas.drawBitmap(m_bLoadBtm, m_iXLoad, m_iYLoad, p);
	
		
	}
	
	/**
	 * Needs drawBitmapLoad to have run; the comparisons are strict, as in isStart.
	 */
	public boolean isLoad(int x, int y) {
		return (x > m_iXLoad && x < m_iXLoad + m_bLoadBtm.getWidth()
				&& y > m_iYLoad && y < m_iYLoad + m_bLoadBtm.getHeight());
	}
	
	/**
	 * Records the new button's absolute position for isNew.
	 */
	public void drawBitmapNew(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXNew = iX + (int) m_fLeft;
		m_iYNew = iY + (int) m_fTop;
		m_bNewBtm=bBtm;
		m_cCanvas.drawBitmap(m_bNewBtm, m_iXNew, m_iYNew, p);
		
	}
	
	/**
	 * Needs drawBitmapNew to have run first.
	 */
	public boolean isNew(int x, int y) {
		return (x > m_iXNew && x < m_iXNew + m_bNewBtm.getWidth()
				&& y > m_iYNew && y < m_iYNew + m_bNewBtm.getHeight());
	}
	
	/**
	 * Records position and bitmap for isHelp; this method does not change the next and previous
	 * buttons.
	 */
	public void drawBitmapHelp(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXHelp = iX + (int) m_fLeft;
		m_iYHelp = iY + (int) m_fTop;
		m_bHelpBtm=bBtm;
		m_cCanvas.drawBitmap(m_bHelpBtm, m_iXHelp, m_iYHelp, p);
		
	}
	
	/**
	 * Also updates the public m_bHelpBtnNext field.
	 */
	public void drawBitmapHelpNext(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXHelpNext = iX + (int) m_fLeft;
		m_iYHelpNext = iY + (int) m_fTop;
		m_bHelpBtnNext=bBtm;
		m_cCanvas.drawBitmap(m_bHelpBtnNext, m_iXHelpNext, m_iYHelpNext, p);
		
	}
	
	/**
	 * Also updates the public m_bHelpBtnPrev field.
	 */
	public void drawBitmapHelpPrev(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXHelpPrev = iX + (int) m_fLeft;
		m_iYHelpPrev = iY + (int) m_fTop;
		m_bHelpBtnPrev=bBtm;
		m_cCanvas.drawBitmap(m_bHelpBtnPrev, m_iXHelpPrev, m_iYHelpPrev, p);
		
	}
	
	/**
	 * Records the plus button's absolute position for isPlus.
	 */
	public void drawBitmapPlus(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXPlus = iX + (int) m_fLeft;
		m_iYPlus = iY + (int) m_fTop;
		m_bPlusBtm=bBtm;
		m_cCanvas.drawBitmap(m_bPlusBtm, m_iXPlus, m_iYPlus, p);
		
	}
	
	/**
	 * Needs drawBitmapPlus to have run first.
	 */
	public boolean isPlus(int x, int y) {
		return (x > m_iXPlus && x < m_iXPlus + m_bPlusBtm.getWidth()
				&& y > m_iYPlus && y < m_iYPlus + m_bPlusBtm.getHeight());
	}
	
	/**
	 * Records the minus button's absolute position for isMinus.
	 */
	public void drawBitmapMinus(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXMinus = iX + (int) m_fLeft;
		m_iYMinus = iY + (int) m_fTop;
		m_bMinusBtm=bBtm;
		m_cCanvas.drawBitmap(m_bMinusBtm, m_iXMinus, m_iYMinus, p);
		
	}
	
	/**
	 * Needs drawBitmapMinus to have run first.
	 */
	public boolean isMinus(int x, int y) {
		return (x > m_iXMinus && x < m_iXMinus + m_bMinusBtm.getWidth()
				&& y > m_iYMinus && y < m_iYMinus + m_bMinusBtm.getHeight());
	}

	/**
	 * Records the multiply button's absolute position for isMulti.
	 */
	public void drawBitmapMulti(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXMulti = iX + (int) m_fLeft;
		m_iYMulti = iY + (int) m_fTop;
		m_bMultiBtm=bBtm;
		m_cCanvas.drawBitmap(m_bMultiBtm, m_iXMulti, m_iYMulti, p);
		
	}
	
	/**
	 * Needs drawBitmapMulti to have run first.
	 */
	public boolean isMulti(int x, int y) {
		return (x > m_iXMulti && x < m_iXMulti + m_bMultiBtm.getWidth()
				&& y > m_iYMulti && y < m_iYMulti + m_bMultiBtm.getHeight());
	}

	/**
	 * Records the division button's absolute position for isDiv.
	 */
	public void drawBitmapDiv(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXDiv = iX + (int) m_fLeft;
		m_iYDiv = iY + (int) m_fTop;
		m_bDivBtm=bBtm;
		m_cCanvas.drawBitmap(m_bDivBtm, m_iXDiv, m_iYDiv, p);
		
	}
	
	/**
	 * Needs drawBitmapDiv to have run first.
	 */
	public boolean isDiv(int x, int y) {
		return (x > m_iXDiv && x < m_iXDiv + m_bDivBtm.getWidth()
				&& y > m_iYDiv && y < m_iYDiv + m_bDivBtm.getHeight());
	}

	/**
	 * Records the position of the last bitmap button for isAll.
	 */
	public void drawBitmapAll(Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXAll = iX + (int) m_fLeft;
		m_iYAll = iY + (int) m_fTop;
		m_bAllBtm=bBtm;
		m_cCanvas.drawBitmap(m_bAllBtm, m_iXAll, m_iYAll, p);
		
	}
	
	/**
	 * Needs drawBitmapAll to have run first; like every is* test here, it uses the stored
	 * position, not the panel bounds.
	 */
	public boolean isAll(int x, int y) {
		return (x > m_iXAll && x < m_iXAll + m_bAllBtm.getWidth()
				&& y > m_iYAll && y < m_iYAll + m_bAllBtm.getHeight());
	}
}
