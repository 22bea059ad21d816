/*
 * Gate that is true only when both operands are false.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationNOR implements IOperationsBool
{
	public COperationNOR()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return !(op1 | op2);
	}
}
