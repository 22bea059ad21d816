/*
 * Gate that is true when both operands are equal.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationXNOR implements IOperationsBool
{
	public COperationXNOR()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return !(op1 ^ op2);
	}
}
