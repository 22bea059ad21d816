/*
 * Gate that is true when the two operands differ.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationXOR implements IOperationsBool
{

	public COperationXOR()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return op1 ^ op2;
	}
}
