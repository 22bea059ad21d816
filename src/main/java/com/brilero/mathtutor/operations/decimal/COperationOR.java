/*
 * Gate that is true when at least one operand is true.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationOR implements IOperationsBool
{

	public COperationOR()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return op1 | op2;
	}
}
