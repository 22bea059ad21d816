/*
 * Keeps one shared CMatrix and nrNM in static fields, and builds arithmetic exercises from the
 * cells that matrix has filled. initGlobals or setGameMatrix must run before any generate method,
 * since each one reads gameMatrix. Every generator draws two different positions in the matrix's
 * filled-cell list and turns each cell id into grid coordinates. It then combines the two tile
 * values by sum or product. The subtraction and division variants also return the two operands.
 */
package com.brilero.mathtutor.gamelogic;

import com.brilero.mathtutor.tilematrix.CMatrix;

import java.util.Random;

import net.objecthunter.exp4j.ExpressionBuilder;

public final class CGameLogic
{
	private static CMatrix gameMatrix;
	private static int nrNM;

	public static void initGlobals (int nrNM, CMatrix gameMatrix)
	{
		CGameLogic.setNrNM(nrNM);
		CGameLogic.setGameMatrix(gameMatrix);
	}


	public static int getNrNM()
	{
		return nrNM;
	}


	public static void setNrNM (int nrNM)
	{
		CGameLogic.nrNM = nrNM;
	}


	public static CMatrix getGameMatrix()
	{
		return gameMatrix;
	}


	public static void setGameMatrix (CMatrix gameMatrix)
	{
		CGameLogic.gameMatrix = gameMatrix;
	}


	/**
	 * exp4j parses and evaluates the text, so "3+4*2" gives 11.0. Malformed text makes build
	 * throw.
	 */
	public static double evaluateExpresion (String expr)
	{
		return new ExpressionBuilder (expr).build().evaluate();
	}


	public static int generateAddResult()
	{
		int lenExcTile = gameMatrix.getLenExcTile();
		Random rnd = new Random();
		int index1 = 0;
		int index2 = 0;

		// Position 24 of the filled-cell list is never drawn, whatever cell it holds.
		do
		{
			index1 = rnd.nextInt (lenExcTile);
		} while (index1 == 24);

		// The second position must differ from the first, so two distinct cells are combined. The
		// list needs at least two usable entries, or this loop keeps drawing.
		do
		{
			index2 = rnd.nextInt (lenExcTile);
		} while ((index1 == index2) || (index2 == 24));

		int tile1 = gameMatrix.getExcTile (index1);
		int tile2 = gameMatrix.getExcTile (index2);

		// Each list entry is a cell id, and calcGridCoord turns it into row and column so the tile
		// value can be read. Values 3 and 4 give 7.
		return (gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile1)[0]][gameMatrix.calcGridCoord (tile1)[1]].getTileVal() +
						gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile2)[0]][gameMatrix.calcGridCoord (tile2)[1]].getTileVal());
	}


	public static int[] generateSubResult()
	{
		int lenExcTile = gameMatrix.getLenExcTile();
		int[] terms = new int[3];
		Random rnd = new Random();
		int index1 = 0;
		int index2 = 0;

		do
		{
			index1 = rnd.nextInt (lenExcTile);
		} while (index1 == 24);

		do
		{
			index2 = rnd.nextInt (lenExcTile);
		} while ((index1 == index2) || (index2 == 24));

		int tile1 = gameMatrix.getExcTile (index1);
		int tile2 = gameMatrix.getExcTile (index2);
		int term1 = gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile1)[0]][gameMatrix.calcGridCoord (tile1)[1]].getTileVal();
		int term2 = gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile2)[0]][gameMatrix.calcGridCoord (tile2)[1]].getTileVal();
		// Values 3 and 4 give {7, 3, 4}, so 7 − 3 = 4.
		terms[0] = term1 + term2;
		terms[1] = term1;
		terms[2] = term2;
		return terms;
	}


	public static int generateMulResult()
	{
		int lenExcTile = gameMatrix.getLenExcTile();
		Random rnd = new Random();
		int index1 = 0;
		int index2 = 0;

		do
		{
			index1 = rnd.nextInt (lenExcTile);
		} while (index1 == 24);

		do
		{
			index2 = rnd.nextInt (lenExcTile);
		} while ((index1 == index2) || (index2 == 24));

		int tile1 = gameMatrix.getExcTile (index1);
		int tile2 = gameMatrix.getExcTile (index2);
		// Values 3 and 4 give 12.
		return (gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile1)[0]][gameMatrix.calcGridCoord (tile1)[1]].getTileVal() *
						gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile2)[0]][gameMatrix.calcGridCoord (tile2)[1]].getTileVal());
	}


	public static int[] generateDivResult()
	{
		int lenExcTile = gameMatrix.getLenExcTile();
		int[] terms = new int[3];
		Random rnd = new Random();
		int index1 = 0;
		int index2 = 0;

		do
		{
			index1 = rnd.nextInt (lenExcTile);
		} while (index1 == 24);

		do
		{
			index2 = rnd.nextInt (lenExcTile);
		} while ((index1 == index2) || (index2 == 24));

		int tile1 = gameMatrix.getExcTile (index1);
		int tile2 = gameMatrix.getExcTile (index2);
		int term1 = gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile1)[0]][gameMatrix.calcGridCoord (tile1)[1]].getTileVal();
		int term2 = gameMatrix.getGrid()[gameMatrix.calcGridCoord (tile2)[0]][gameMatrix.calcGridCoord (tile2)[1]].getTileVal();
		// Values 3 and 4 give {12, 3, 4}, so 12 / 3 = 4.
		terms[0] = term1 * term2;
		terms[1] = term1;
		terms[2] = term2;
		return terms;
	}
}
