/*
 * Negates the first operand and ignores the second, fitting the two-input interface.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationNOT implements IOperationsBool
{
	public COperationNOT()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return !op1;
	}
}
