/*
 * Draws a bitmap on the canvas given at construction, offset from the requested position by
 * m_fLeft and m_fTop, which start at zero and are public for callers to set.
 */
package com.brilero.mathtutor.usercomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CUserButton extends View {
	private Canvas m_cCanvas;
	public float m_fLeft = 0, m_fTop = 0, m_fRight = 0, m_fBottom = 0;
	Bitmap m_bStartBtm;
	int m_iXStart = 0, m_iYStart = 0;

	public CUserButton(Context context) {
		super(context);
	}

	public CUserButton(Context context, Canvas canvas) {
		super(context);
		m_cCanvas = canvas;
	}

	public void drawBitmap(Bitmap bBtm, int iX, int iY) {
		this.drawBitmap(null, bBtm, iX, iY);
	}

	public void drawBitmap(CUserPanel up, Bitmap bBtm, int iX, int iY) {
		Paint p = new Paint();
		
		// smooth the edges of your bitmap
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setDither(true);
		
		m_iXStart = iX + (int) m_fLeft;
		m_iYStart = iY + (int) m_fTop;
		m_bStartBtm=bBtm;
		// The canvas is set only by the two-argument constructor, so with the one-argument
		// constructor it is still null here.
		m_cCanvas.drawBitmap(m_bStartBtm, m_iXStart, m_iYStart, p);
		
	}


}
