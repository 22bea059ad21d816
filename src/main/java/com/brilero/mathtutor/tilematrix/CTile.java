/*
 * One grid cell, holding a digit value (-1 when empty) and the bitmap drawn for it; CMatrix sets
 * both together.
 */
package com.brilero.mathtutor.tilematrix;

import android.graphics.Bitmap;

public class CTile
{
	private Bitmap bmpTile;
	private int vTile = -1;

	public CTile (int vRez)
	{
		this.vTile = vRez;
	}

	public void setTileBitmap (Bitmap bmpRez)
	{
		bmpTile = bmpRez;
	}

	public Bitmap getTileBitmap()
	{
		return bmpTile;
	}

	public void setTileVal (int vRez)
	{
		vTile = vRez;
	}

	public int getTileVal()
	{
		return vTile;
	}
}
