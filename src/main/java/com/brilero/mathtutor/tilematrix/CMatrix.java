/*
 * Holds a grid of CTile cells plus a list of ids for the cells already filled. Cell ids run row by
 * row, as id = row * nrCols + col. genRndTile picks an unfilled id, records it, and gives that
 * cell a random value from 1 to 9 with its matching bitmap. initTileBitmap repaints every cell
 * from its current value. VerifyBoolOperation turns two zero/non-zero inputs and an operation code
 * into a gate result of 0 or 1.
 */
package com.brilero.mathtutor.tilematrix;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.brilero.mathtutor.operations.decimal.COperationsBoolFactory;

import java.util.ArrayList;
import java.util.Random;

public class CMatrix
{
	public enum EnumOper
	{
		AND,
		NAND,
		OR,
		NOR,
		XOR,
		XNOR,
		NOT
	}

	private int nrRows;
	private int nrCols;
	/**
	 * Ids of filled cells, and genRndTile skips any id listed here. addElementExcTile does not
	 * remove duplicates.
	 */
	private ArrayList<Integer> excTile = new ArrayList<Integer>();
	/**
	 * Holds the last chosen gate, which persists between calls to VerifyBoolOperation.
	 */
	private EnumOper Operation;
	private CTile objTile[][];

	public CMatrix (int row, int col)
	{
		this.nrRows = row;
		this.nrCols = col;
		// Cells stay null until initMatrix fills them, and both bitmap setters need that to happen
		// first.
		objTile = new CTile[nrRows][nrCols];
	}

	public void initMatrix()
	{
		for (int row = 0; row < nrRows; row++)
		{
			for (int col = 0; col < nrCols; col++)
			{
				// -1 marks an empty cell, and initTileBitmap gives such cells bmpVal0.
				objTile[row][col] = new CTile (-1);
			}
		}
	}

	public CTile[][] getGrid()
	{
		return objTile;
	}

	public void initTileBitmap (Bitmap bmpVal0, Bitmap bmpVal30, Bitmap bmpVal1, Bitmap bmpVal2, Bitmap bmpVal3, Bitmap bmpVal4, Bitmap bmpVal5, Bitmap bmpVal6, Bitmap bmpVal7, Bitmap bmpVal8, Bitmap bmpVal9)
	{
		for (int row = 0; row < nrRows; row = row + 1)
		{
			for (int col = 0; col < nrCols; col = col + 1)
			{
				// Value 0 uses bmpVal30 and 1 to 9 use their own bitmaps. Any other value,
				// including the empty -1, uses bmpVal0.
				switch (objTile[row][col].getTileVal())
				{
					case 0:
						objTile[row][col].setTileBitmap (bmpVal30);
					break;

					case 1:
						objTile[row][col].setTileBitmap (bmpVal1);
					break;

					case 2:
						objTile[row][col].setTileBitmap (bmpVal2);
					break;

					case 3:
						objTile[row][col].setTileBitmap (bmpVal3);
					break;

					case 4:
						objTile[row][col].setTileBitmap (bmpVal4);
					break;

					case 5:
						objTile[row][col].setTileBitmap (bmpVal5);
					break;

					case 6:
						objTile[row][col].setTileBitmap (bmpVal6);
					break;

					case 7:
						objTile[row][col].setTileBitmap (bmpVal7);
					break;

					case 8:
						objTile[row][col].setTileBitmap (bmpVal8);
					break;

					case 9:
						objTile[row][col].setTileBitmap (bmpVal9);
					break;

					default:
						objTile[row][col].setTileBitmap (bmpVal0);
					break;
				}
			}
		}
	}

	public void genRndTile (Bitmap bmpVal0, Bitmap bmpVal1, Bitmap bmpVal2, Bitmap bmpVal3, Bitmap bmpVal4, Bitmap bmpVal5, Bitmap bmpVal6, Bitmap bmpVal7, Bitmap bmpVal8, Bitmap bmpVal9)
	{
		// Carries row, column and value to setTileValBitmap.
		int[] coordTile = new int[3];
		// Ids span every cell from 0 to nrRows*nrCols-1, so a 3x5 grid gives 0 to 14.
		int chunkId = genRndTile (0, (nrRows * nrCols) - 1, excTile);
		// Recording the id first keeps later calls from picking the same cell.
		addElementExcTile (chunkId);

		int[] chunkIdCoord = calcGridCoord (chunkId);

		int chunkVal = calcRndTileValue();
		coordTile[0] = chunkIdCoord[0];
		coordTile[1] = chunkIdCoord[1];
		coordTile[2] = chunkVal;

		setTileValBitmap (coordTile, bmpVal0, bmpVal1, bmpVal2, bmpVal3, bmpVal4, bmpVal5, bmpVal6, bmpVal7, bmpVal8, bmpVal9);
	}

	private int genRndTile (int min, int max, ArrayList<Integer> exclude)
	{
		Random rnd = new Random();
		// Draws from 0 to max-min without adding min. At least one id in that range must be absent
		// from exclude, or the loop keeps drawing.
		int chunkId = rnd.nextInt (max - min + 1);

		while (exclude.contains (chunkId))
		{
			chunkId = rnd.nextInt (max - min + 1);
		}

		return chunkId;
	}

	/**
	 * Inverse of getElementExcTile, using nrCols as the stride. With nrCols 5, id 12 gives {2, 2}.
	 */
	public int[] calcGridCoord (int chunkId)
	{
		int[] chunkIdCoord = new int[2];
		int chunkIdRow = chunkId / nrCols;
		int chunkIdCol = chunkId - (nrCols * chunkIdRow);
		chunkIdCoord[0] = chunkIdRow;
		chunkIdCoord[1] = chunkIdCol;
		return chunkIdCoord;
	}

	/**
	 * Arguments are col, then row. With nrCols 5, col 2 and row 2 give 12.
	 */
	public int getElementExcTile (int col, int row)
	{
		return ((row * nrCols) + col);
	}

	private int calcRndTileValue()
	{
		Random rnd = new Random();
		int chnkVal = 0;

		// Redraws on 0, so values run from 1 to 9 with equal chance.
		do
		{
			chnkVal = rnd.nextInt (10);
		} while (chnkVal == 0);

		return chnkVal;
	}

	@SuppressWarnings("boxing")
	private void setTileValBitmap (int[] coordTile, Bitmap bmpVal0, Bitmap bmpVal1, Bitmap bmpVal2, Bitmap bmpVal3, Bitmap bmpVal4, Bitmap bmpVal5, Bitmap bmpVal6, Bitmap bmpVal7, Bitmap bmpVal8, Bitmap bmpVal9)
	{
		int row;
		int col;
		int val;
		Bitmap bmpVal;

		row = coordTile[0];
		col = coordTile[1];
		val = coordTile[2];

		// Used for any value outside 1 to 9.
		bmpVal = bmpVal0;

		switch (val)
		{
			case 1:
				bmpVal = bmpVal1;
			break;

			case 2:
				bmpVal = bmpVal2;
			break;

			case 3:
				bmpVal = bmpVal3;
			break;

			case 4:
				bmpVal = bmpVal4;
			break;

			case 5:
				bmpVal = bmpVal5;
			break;

			case 6:
				bmpVal = bmpVal6;
			break;

			case 7:
				bmpVal = bmpVal7;
			break;

			case 8:
				bmpVal = bmpVal8;
			break;

			case 9:
				bmpVal = bmpVal9;
			break;
		}

		objTile[row][col].setTileVal (val);
		objTile[row][col].setTileBitmap (bmpVal);
	}

	public void clearExcTile()
	{
		excTile.clear();
	}

	/**
	 * Empties every cell and forgets all filled ids, so the next genRndTile may pick any cell.
	 */
	public void resetMatrix()
	{
		initMatrix();
		excTile.clear();
	}

	@SuppressLint("UseValueOf")
	public void delElementExcTile (int element)
	{
		// Boxing selects remove(Object), so this deletes the first matching id by value, not by
		// list position. An absent id changes nothing.
		excTile.remove (new Integer (element));
	}

	public void addElementExcTile (int element)
	{
		excTile.add (element);
	}

	/**
	 * idx is a position in the list, not a cell id.
	 */
	public Integer getExcTile (int idx)
	{
		return excTile.get (idx);
	}

	public int getLenExcTile()
	{
		return excTile.size();
	}

	public int VerifyBoolOperation (int inGate_1, int inGate_2, int operType)
	{
		// Any non-zero input counts as true.
		boolean opr_1 = (inGate_1 == 0) ? false : true;
		boolean opr_2 = (inGate_2 == 0) ? false : true;
		COperationsBoolFactory factoryDecimal = new COperationsBoolFactory();

		// Codes 0 to 5 pick AND, NAND, OR, NOR, XOR and XNOR. Other codes keep the previous
		// operation, and NOT has no code here.
		switch (operType)
		{
			case 0:
				Operation = EnumOper.AND;
			break;

			case 1:
				Operation = EnumOper.NAND;
			break;

			case 2:
				Operation = EnumOper.OR;
			break;

			case 3:
				Operation = EnumOper.NOR;
			break;

			case 4:
				Operation = EnumOper.XOR;
			break;

			case 5:
				Operation = EnumOper.XNOR;
			break;
		}

		// Inputs 1 and 0 with code 4 (XOR) give 1.
		return (factoryDecimal.getOperation (Operation).Calculate (opr_1, opr_2)) ? 1 : 0;
	}
}
