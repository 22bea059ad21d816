/*
 * Gate that is true only when both operands are true.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationAND implements IOperationsBool
{
	public COperationAND()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return op1 & op2;
	}
}
