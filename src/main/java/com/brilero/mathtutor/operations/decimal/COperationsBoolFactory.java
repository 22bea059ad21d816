/*
 * Maps an EnumOper value to a newly allocated gate object. VerifyBoolOperation in CMatrix calls it
 * for each check, so each check creates its own instance.
 */
package com.brilero.mathtutor.operations.decimal;

import com.brilero.mathtutor.tilematrix.CMatrix;

public class COperationsBoolFactory
{
	public IOperationsBool getOperation (CMatrix.EnumOper operation)
	{
		switch (operation)
		{
			case AND:
				return new COperationAND();

			case NAND:
				return new COperationNAND();

			case OR:
				return new COperationOR();

			case NOR:
				return new COperationNOR();

			case XOR:
				return new COperationXOR();

			case XNOR:
				return new COperationXNOR();

			case NOT:
				return new COperationNOT();
		}

		return null;
	}
}
